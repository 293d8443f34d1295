/*
 * Wraps one channel name, with a setter so code can build an instance itself rather than only read
 * one.
 */
package listen.juyun.com.bean;

import java.io.Serializable;

/**
 * A news channel that the user subscribed to, as the channel database keeps it.
 */
public class ChannelItem implements Serializable {
    private String channel;

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }
}
