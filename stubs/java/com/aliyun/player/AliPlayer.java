// Stand-in for the Aliyun player SDK (not served): the player that AliPlayerFactory makes.
package com.aliyun.player;

public interface AliPlayer extends IPlayer {
}
