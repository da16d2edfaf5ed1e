package app.groups;

import java.util.ArrayList;

import models.Channel;
import models.LiveChannel;

/**
 * A live category of a general playlist with its channels.
 */
public class ChannelGroup {

    public Channel channel;
    public ArrayList<LiveChannel> channels = new ArrayList<>();
}
