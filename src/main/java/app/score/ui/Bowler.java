package app.score.ui;

/**
 * Plain holder. The image URL is stored as given, without any check.
 */
public class Bowler {
    public String name;
    public String team;
    public String role;
    public String imageUrl;
    public String country;

    public void setName(String name) {
        this.name = name;
    }

    public void setTeam(String team) {
        this.team = team;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setCountry(String country) {
        this.country = country;
    }
}
