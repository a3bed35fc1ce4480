package app.score.ui;

/**
 * All fields are free-form strings. Date and time are kept exactly as given, with no parsing or
 * format check.
 */
public class Batsman {
    public String title;
    public String venue;
    public String date;
    public String time;
    public String series;
    public String toss;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSeries(String series) {
        this.series = series;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }
}
