package app.cricket.model;

import android.annotation.SuppressLint;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Header data for one match: teams, venue, state and status, award winners, and the start and end time.
 */
public class MatchSummary {

    public String additionalStatus;
    public String matchUrl;
    public String matchType;
    public String state;
    /**
     * startTime and endTime hold Unix seconds as decimal strings. endTime may be null or empty.
     */
    public String startTime;
    public String endTime;
    public String stateTitle;
    public String status;
    public Label teamOne;
    public Label teamTwo;
    public int matchId;
    public int seriesId;
    public int[] momIds;
    public int[] mosIds;
    public String seriesName;

    public String venue;
    public String venueLocation;
    public String oversLeft;
    public String note;
    public String toss;

    public String getAdditionalStatus() {
        return additionalStatus;
    }
    public String getState() {
        return state;
    }
    public String getMatchType(){return matchType;}
    public String getOversLeft() {
        return oversLeft;
    }
    public String getStateTitle() {
        return stateTitle;
    }
    public String getStatus() { return status; }

    public Label getTeamOne() {
        return teamOne;
    }

    public Label getTeamTwo() {
        return teamTwo;
    }

    /**
     * Builds the date line in the device time zone. startTime must be set and numeric, or
     * parseLong throws. With no end time the result is like "Fri, Feb 03, 11:00". With an end time
     * it is "Fri, Feb 03 - Sun, Feb 05", or just "Fri, Feb 03" when both fall on the same day.
     */
    @SuppressLint("SimpleDateFormat")
    public String getDisplayDate() {
//    Fri, Feb 03, 11:00

        Date sdate = new Date(Long.parseLong(startTime)*1000);
        // An empty endTime is treated the same as a missing one.
        Date edate=null;
        if(endTime!=null && endTime.length()>0)
            edate = new Date(Long.parseLong(endTime)*1000);
        String displayTime="";
        String format="";

        SimpleDateFormat simpleDateFormat;
        String start_time_str;
        if(edate==null)
        {
            simpleDateFormat = new SimpleDateFormat("EEE, MMM dd, HH:mm", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            start_time_str = simpleDateFormat.format(sdate);

            // The offsets 0-3, 5-8 and 9 need three-letter day and month names, so the format is
            // English whatever the device locale.
            // For example, "Fri, Feb 03, 11:00" becomes "Fri" + ", " + "Feb" + " " + "03, 11:00".
            displayTime += start_time_str.substring(0, 3);
            displayTime += ", ";
            displayTime += start_time_str.substring(5, 8);
            displayTime += " ";
            displayTime += start_time_str.substring(9);
            format=displayTime;
        }
        else
        {
            simpleDateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            start_time_str = simpleDateFormat.format(sdate);
            displayTime = "";
            displayTime += start_time_str.substring(0, 3);
            displayTime += ", ";
            displayTime += start_time_str.substring(5, 8);
            displayTime += " ";
            displayTime += start_time_str.substring(9);

            String end_time_str = "";
            simpleDateFormat = new SimpleDateFormat("EEE, MMM dd", Locale.ENGLISH);
            simpleDateFormat.setTimeZone(TimeZone.getDefault());
            end_time_str = simpleDateFormat.format(edate);
            String endDisplayTime = "";
            endDisplayTime += end_time_str.substring(0, 3);
            endDisplayTime += ", ";
            endDisplayTime += end_time_str.substring(5, 8);
            endDisplayTime += " ";
            endDisplayTime += end_time_str.substring(9);

            // Same start and end day: show a single date
            if(displayTime.compareTo(endDisplayTime)==0)
                format=endDisplayTime;
            else
                format=displayTime + " - " + endDisplayTime;
        }
        displayTime = format;
        return displayTime;
    }

    public void setAdditionalStatus(String additionalStatus) {
        this.additionalStatus = additionalStatus;
    }

    public void setMatchUrl(String matchUrl) {
        this.matchUrl = matchUrl;
    }

    /**
     * Values are stored as given, with no parsing. A bad startTime only fails later, in
     * getDisplayDate.
     */
    public void setDetails(String startTime,String endTime, String matchType,String state,String stateTitle,String status, int[] momIds, int[] mosIds, String venue, String venueLocation) {

        this.startTime = startTime;
        this.endTime=endTime;
        this.matchType=matchType;
        this.state = state;
        this.stateTitle = stateTitle;
        this.status = status;
        this.momIds = momIds;
        this.mosIds = mosIds;
        this.venue = venue;
        this.venueLocation = venueLocation;
    }

    public void setExtras(int matchId, int seriesId, String seriesName) {

        this.matchId = matchId;
        this.seriesId = seriesId;
        this.seriesName = seriesName;
    }

    public void setOversLeft(String oversLeft) {
        this.oversLeft = oversLeft;
    }

    public void setTeams(Label t1, Label t2) {

        teamOne=t1; teamTwo=t2;
    }

    public void setToss(String toss) {
        this.toss = toss;
    }

    public void setNote(String data) {

        this.note=data;
    }
}
