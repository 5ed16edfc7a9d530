/*
 * Empty final class with no members and no behavior.
 */
package com.galdalix.expert.cases.utils;

public final class CaseToolsPlaceholder {

}
