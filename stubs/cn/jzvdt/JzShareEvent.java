// Replacement for cn.jzvdt, a renamed fork of the JiaoZi player (not served): the event type that screens subscribe to for a share from the player.
package cn.jzvdt;

public class JzShareEvent {
}
