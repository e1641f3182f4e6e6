/*
 * Holds one match-list row as strings, with plain accessors for each field. compareTo orders rows
 * by their order field read as an integer, so sorting a list of these gives ascending numeric
 * order.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models;

import androidx.annotation.Keep;

@Keep
public class LiveLineListModel implements Comparable<LiveLineListModel> {
    private String comment;

    private String data_path;

    private String date;

    /**
     * The capital-F name is mirrored by getFKey/setFKey, so the accessor names follow the field's
     * spelling.
     */
    private String FKey;

    private String flage1;

    private String flage2;

    private String format;

    private String id;

    private String matchNumber;

    private String match_info_key;

    private String match_type;

    /**
     * Held as text but must parse as a decimal integer for compareTo. Null, blank or non-numeric
     * values make Integer.valueOf throw NumberFormatException during sorting.
     */
    private String order;

    /**
     * Both rate fields are plain strings; nothing here parses or checks them.
     */
    private String rate;

    private String rate2;

    private String rateTeam;

    private String seriesName;

    private String status;

    private String t1full;

    private String t1sort;

    private String t2Full;

    private String t2sort;

    private String title;

    private String venue;

    public String getComment() {
        return comment;
    }

    public String getData_path() {
        return data_path;
    }

    public String getDate() {
        return date;
    }

    public String getFKey() {
        return FKey;
    }

    public String getFlage1() {
        return flage1;
    }

    public String getFlage2() {
        return flage2;
    }

    public String getFormat() {
        return format;
    }

    public String getId() {
        return id;
    }

    public String getMatchNumber() {
        return matchNumber;
    }

    public String getMatch_info_key() {
        return match_info_key;
    }

    public String getMatch_type() {
        return match_type;
    }

    public String getOrder() {
        return order;
    }

    public String getRate() {
        return rate;
    }

    public String getRate2() {
        return rate2;
    }

    public String getRateTeam() {
        return rateTeam;
    }

    public String getSeriesName() {
        return seriesName;
    }

    public String getStatus() {
        return status;
    }

    public String getT1full() {
        return t1full;
    }

    public String getT1sort() {
        return t1sort;
    }

    public String getT2Full() {
        return t2Full;
    }

    public String getT2sort() {
        return t2sort;
    }

    public String getTitle() {
        return title;
    }

    public String getVenue() {
        return venue;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setData_path(String data_path) {
        this.data_path = data_path;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setFKey(String FKey) {
        this.FKey = FKey;
    }

    public void setFlage1(String flage1) {
        this.flage1 = flage1;
    }

    public void setFlage2(String flage2) {
        this.flage2 = flage2;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMatchNumber(String matchNumber) {
        this.matchNumber = matchNumber;
    }

    public void setMatch_info_key(String match_info_key) {
        this.match_info_key = match_info_key;
    }

    public void setMatch_type(String match_type) {
        this.match_type = match_type;
    }

    public void setOrder(String order) {
        this.order = order;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRate2(String rate2) {
        this.rate2 = rate2;
    }

    public void setRateTeam(String rateTeam) {
        this.rateTeam = rateTeam;
    }

    public void setSeriesName(String seriesName) {
        this.seriesName = seriesName;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setT1full(String t1full) {
        this.t1full = t1full;
    }

    public void setT1sort(String t1sort) {
        this.t1sort = t1sort;
    }

    public void setT2Full(String t2Full) {
        this.t2Full = t2Full;
    }

    public void setT2sort(String t2sort) {
        this.t2sort = t2sort;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    /**
     * Compares numerically, not as text. For example, "9" against "10" gives 9 < 10, so "9" sorts
     * first, whereas a string comparison would put "10" first. Both objects' order values must be
     * parseable; a failure on either side aborts the sort.
     */
    @Override
    public int compareTo(LiveLineListModel model) {
        Integer currentNum = Integer.valueOf(this.order);
        Integer anotherNum = Integer.valueOf(model.order);
        return currentNum.compareTo(anotherNum);
    }
}
