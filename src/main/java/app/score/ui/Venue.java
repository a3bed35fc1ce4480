/*
 * Holds a venue's name, location, timezone and coordinates as strings, each set on its own, with
 * no getters.
 */
package app.score.ui;

/**
 * Where a match is played: name, location, timezone and coordinates, as the mini feed gives them.
 */
public class Venue {
    public String name;
    public String location;
    public String timezone;
    /**
     * Latitude and longitude stay text, so no number parsing or range check is done on them.
     */
    public String latitude;
    public String longitude;

    public void setName(String name) {
        this.name = name;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setTimezone(String timezone) {
        this.timezone = timezone;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }
}
