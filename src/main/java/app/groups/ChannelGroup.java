/*
 * The category sits in the field named channel; channels starts empty and is appended in file
 * order.
 */
package app.groups;

import java.util.ArrayList;

import models.LiveCategory;
import models.LiveChannel;

/**
 * A live category of a general playlist with its channels.
 */
public class ChannelGroup {

    public LiveCategory channel;
    public ArrayList<LiveChannel> channels = new ArrayList<>();
}
