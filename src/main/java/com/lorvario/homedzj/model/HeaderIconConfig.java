package com.lorvario.homedzj.model;

/**
 * A floor's header icon and where it leads.
 */
public class HeaderIconConfig {
    public String headerIcon;
    public String nativeJumpLink;
    public String h5JumpLink;
}
