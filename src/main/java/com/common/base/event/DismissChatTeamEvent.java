/*
 * Carries the dzjUserId string given to its only constructor.
 */
package com.common.base.event;

public class DismissChatTeamEvent {
    public String dzjUserId;

    public DismissChatTeamEvent(String dzjUserId) {
        this.dzjUserId = dzjUserId;
    }
}
