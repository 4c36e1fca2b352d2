package com.dalsaro.monstertv.model;

import java.util.List;

/**
 * A TV channel as the server lists it. Channels are equal by id, so a channel parsed back from an
 * intent extra is found in MainActivity.channels.
 */
public final class Channel {
    private String id = "";
    private String name = "";
    private String type = "";
    private List<String> links;
    private String agent;
    private String schedule;
    private boolean favorite;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }

    public List<String> getLinks() {
        return links;
    }

    public String getAgent() {
        return agent;
    }

    public String getSchedule() {
        return schedule;
    }

    public boolean isFavorite() {
        return favorite;
    }

    public void setFavorite(boolean favorite) {
        this.favorite = favorite;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Channel && id.equals(((Channel) other).id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }
}
