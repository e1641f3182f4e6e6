/*
 * Holds one match's details as strings: teams, toss, per-innings runs, wickets, overs and run
 * rates, with images and status text. Most fields are public and also have getters and setters, so
 * callers may write them either directly or through the setters. Only a few are private and
 * reachable solely through accessors. compareTo orders matches by the text of start_date, and
 * treats a pair as equal when either date is missing.
 */
package com.belnebex.livescore.fastliveline.livecricket.IPL_LiveLine.Models;

import androidx.annotation.Keep;

@Keep
public class LiveMatchModel implements Comparable<LiveMatchModel>{

    /**
     * Public fields can be assigned directly, bypassing the setters. The setters add no checks, so
     * both routes give the same result.
     */
    public String title;
    public String related_name;
    /**
     * Capitalised names TeamA and TeamB are why setTeamA and setTeamB assign without this: the
     * lower-case parameter does not shadow the field.
     */
    public String TeamA;
    public String team_a_short_name;
    public String team_b_short_name;
    public String TeamB;
    public String name;
    public String short_name;
    public String start_date;
    public String status;
    public String format;
    /**
     * Nothing in this class reads key; it is plain data for callers.
     */
    public String key;
    public String match_overs;
    public String msgs_completed;
    public String run_sstr;
    public String toss_str;
    public String toss_win_team;
    public String tos_desicion;
    /**
     * Innings fields come in four groups, A, B, A2 and B2, each with overs, run and wicket. A, A2,
     * B and B2 each also have an RR field, declared separately below. All are strings, so any
     * arithmetic needs the caller to parse them first.
     */
    public String inningsB_overs;
    public String inningsB_run;
    public String inningsB_wicket;
    public String inningsA_overs;
    public String inningsA_run;
    public String inningsA_wicket;
    public String batting_team;
    public String bowling_team;
    public String description;
    public String inningsA2_overs;
    public String inningsA2_run;
    public String inningsA2_wicket;
    public String venue;
    /**
     * Run-rate strings, kept as given; no value here is computed from the runs and overs fields.
     */
    public String inningsA_RR;
    public String inningsA2_RR;
    public String inningsB_RR;
    public String inningsB2_RR;
    public String inningsB2_run;
    public String inningsB2_overs;
    public String inningsB2_wicket;
    public String max_ball;
    public String status_overview;
    public String first_batting;
    public String match_id;

    /**
     * image_a/image_b are public, while teamA_Logo/teamB_Logo below are private. These are two
     * separate pairs of fields with no link between them.
     */
    public String image_a;
    public String image_b;
    /**
     * Unlike the fields above, these private fields can be read and written only through their
     * accessors.
     */
    private String season_name;
    private String season_key;
    private String result;
    /**
     * The spelling witcketA/witcketB is carried into getWitcketA/setWitcketA and the B pair, so
     * callers must use that exact name.
     */
    private String witcketA;
    private String witcketB;
    /**
     * runA/runB are separate from inningsA_run/inningsB_run, and no method here copies one into
     * the other.
     */
    private String runA;
    private String runB;
    private String teamA_Logo;
    private String teamB_Logo;

    public String getBatting_team() {
        return batting_team;
    }

    public String getBowling_team() {
        return bowling_team;
    }

    public String getDescription() {
        return description;
    }

    public String getFirst_batting() {
        return first_batting;
    }

    public String getFormat() {
        return format;
    }

    public String getImage_a() {
        return image_a;
    }

    public String getImage_b() {
        return image_b;
    }

    public String getInningsA2_overs() {
        return inningsA2_overs;
    }

    public String getInningsA2_run() {
        return inningsA2_run;
    }

    public String getInningsA2_wicket() {
        return inningsA2_wicket;
    }

    public String getInningsA_overs() {
        return inningsA_overs;
    }

    public String getInningsA_run() {
        return inningsA_run;
    }

    public String getInningsA_wicket() {
        return inningsA_wicket;
    }

    public String getInningsB2_overs() {
        return inningsB2_overs;
    }

    public String getInningsB2_run() {
        return inningsB2_run;
    }

    public String getInningsB2_wicket() {
        return inningsB2_wicket;
    }

    public String getInningsB_overs() {
        return inningsB_overs;
    }

    public String getInningsB_run() {
        return inningsB_run;
    }

    public String getInningsB_wicket() {
        return inningsB_wicket;
    }

    public String getKey() {
        return key;
    }

    public String getMatch_id() {
        return match_id;
    }

    public String getMatch_overs() {
        return match_overs;
    }

    public String getMax_ball() {
        return max_ball;
    }

    public String getMsgs_completed() {
        return msgs_completed;
    }

    public String getName() {
        return name;
    }

    public String getRelated_name() {
        return related_name;
    }

    public String getResult() {
        return result;
    }

    public String getRunA() {
        return runA;
    }

    public String getRunB() {
        return runB;
    }

    public String getRun_sstr() {
        return run_sstr;
    }

    public String getSeason_key() {
        return season_key;
    }

    public String getSeason_name() {
        return season_name;
    }

    public String getShort_name() {
        return short_name;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        return status;
    }

    public String getStatus_overview() {
        return status_overview;
    }

    public String getTeamA() {
        return TeamA;
    }

    public String getTeamA_Logo() {
        return teamA_Logo;
    }

    public String getTeamB() {
        return TeamB;
    }

    public String getTeamB_Logo() {
        return teamB_Logo;
    }

    public String getTeam_a_short_name() {
        return team_a_short_name;
    }

    public String getTeam_b_short_name() {
        return team_b_short_name;
    }

    public String getTitle() {
        return title;
    }

    public String getTos_desicion() {
        return tos_desicion;
    }

    public String getToss_str() {
        return toss_str;
    }

    public String getToss_win_team() {
        return toss_win_team;
    }

    public String getVenue() {
        return venue;
    }

    public String getWitcketA() {
        return witcketA;
    }

    public String getWitcketB() {
        return witcketB;
    }

    public void setBatting_team(String batting_team) {
        this.batting_team = batting_team;
    }

    public void setBowling_team(String bowling_team) {
        this.bowling_team = bowling_team;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setFirst_batting(String first_batting) {
        this.first_batting = first_batting;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setImage_a(String image_a) {
        this.image_a = image_a;
    }

    public void setImage_b(String image_b) {
        this.image_b = image_b;
    }

    public void setInningsA2_overs(String inningsA2_overs) {
        this.inningsA2_overs = inningsA2_overs;
    }

    public void setInningsA2_run(String inningsA2_run) {
        this.inningsA2_run = inningsA2_run;
    }

    public void setInningsA2_wicket(String inningsA2_wicket) {
        this.inningsA2_wicket = inningsA2_wicket;
    }

    public void setInningsA_overs(String inningsA_overs) {
        this.inningsA_overs = inningsA_overs;
    }

    public void setInningsA_run(String inningsA_run) {
        this.inningsA_run = inningsA_run;
    }

    public void setInningsA_wicket(String inningsA_wicket) {
        this.inningsA_wicket = inningsA_wicket;
    }

    public void setInningsB2_overs(String inningsB2_overs) {
        this.inningsB2_overs = inningsB2_overs;
    }

    public void setInningsB2_run(String inningsB2_run) {
        this.inningsB2_run = inningsB2_run;
    }

    public void setInningsB2_wicket(String inningsB2_wicket) {
        this.inningsB2_wicket = inningsB2_wicket;
    }

    public void setInningsB_overs(String inningsB_overs) {
        this.inningsB_overs = inningsB_overs;
    }

    public void setInningsB_run(String inningsB_run) {
        this.inningsB_run = inningsB_run;
    }

    public void setInningsB_wicket(String inningsB_wicket) {
        this.inningsB_wicket = inningsB_wicket;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMatch_id(String match_id) {
        this.match_id = match_id;
    }

    public void setMatch_overs(String match_overs) {
        this.match_overs = match_overs;
    }

    public void setMax_ball(String max_ball) {
        this.max_ball = max_ball;
    }

    public void setMsgs_completed(String msgs_completed) {
        this.msgs_completed = msgs_completed;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRelated_name(String related_name) {
        this.related_name = related_name;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setRunA(String runA) {
        this.runA = runA;
    }

    public void setRunB(String runB) {
        this.runB = runB;
    }

    public void setRun_sstr(String run_sstr) {
        this.run_sstr = run_sstr;
    }

    public void setSeason_key(String season_key) {
        this.season_key = season_key;
    }

    public void setSeason_name(String season_name) {
        this.season_name = season_name;
    }

    public void setShort_name(String short_name) {
        this.short_name = short_name;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatus_overview(String status_overview) {
        this.status_overview = status_overview;
    }

    /**
     * Writes the capitalised field directly; no this prefix is needed because the parameter name
     * differs in case.
     */
    public void setTeamA(String teamA) {
        TeamA = teamA;
    }

    public void setTeamA_Logo(String teamA_Logo) {
        this.teamA_Logo = teamA_Logo;
    }

    public void setTeamB(String teamB) {
        TeamB = teamB;
    }

    public void setTeamB_Logo(String teamB_Logo) {
        this.teamB_Logo = teamB_Logo;
    }

    public void setTeam_a_short_name(String team_a_short_name) {
        this.team_a_short_name = team_a_short_name;
    }

    public void setTeam_b_short_name(String team_b_short_name) {
        this.team_b_short_name = team_b_short_name;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTos_desicion(String tos_desicion) {
        this.tos_desicion = tos_desicion;
    }

    public void setToss_str(String toss_str) {
        this.toss_str = toss_str;
    }

    public void setToss_win_team(String toss_win_team) {
        this.toss_win_team = toss_win_team;
    }

    public void setVenue(String venue) {
        this.venue = venue;
    }

    public void setWitcketA(String witcketA) {
        this.witcketA = witcketA;
    }

    public void setWitcketB(String witcketB) {
        this.witcketB = witcketB;
    }

    /**
     * Writes the same field as setSeason_key, so calling either name has the same effect, and a
     * later call to either overwrites the earlier one.
     */
    public void setseason_key(String season_key) {
        this.season_key = season_key;
    }
    /**
     * Writes the same field as setSeason_name, differing only in the case of the method name.
     */
    public void setseason_name(String season_name) {
        this.season_name = season_name;
    }


    /**
     * Orders by character-by-character String comparison of start_date. That matches time order
     * only when dates use a fixed-width, largest-unit-first layout such as yyyy-MM-dd HH:mm. If
     * either start_date is null the pair compares as 0, so matches without a date stay where the
     * sort leaves them relative to their neighbours.
     */
    @Override
    public int compareTo(LiveMatchModel another) {
        if(getStart_date() != null && another.getStart_date() != null) {
            return (getStart_date().compareTo(another.getStart_date()));
        }
        return 0;
    }
}
