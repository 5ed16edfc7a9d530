package com.lorvario.homedzj.model;

/**
 * The medical-brain team the user joined.
 */
public class MedBrainTeamInfoModel {
}
