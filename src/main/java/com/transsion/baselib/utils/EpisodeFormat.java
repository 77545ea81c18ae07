/*
 * Builds short labels for episodes and chapters, padding numbers to at least two digits and
 * optionally adding a season prefix or a subtitle suffix.
 */
package com.transsion.baselib.utils;

import java.text.DecimalFormat;

public final class EpisodeFormat {
    public static final String formatEpisode(int episode) {
        return "EP" + new DecimalFormat("00").format(Integer.valueOf(episode));
    }

    public static final String formatSeasonEpisode(int episode, int season, boolean isEpisode) {
        DecimalFormat decimalFormat = new DecimalFormat("00");
        // With season 2, episode 5 and isEpisode true this yields "S02 EP05"; a season of 0 or
        // less drops the season part and gives "EP05".
        if (season > 0) {
            StringBuilder sb = new StringBuilder();
            sb.append('S');
            sb.append(decimalFormat.format(Integer.valueOf(season)));
            sb.append(isEpisode ? " EP" : " Ch");
            sb.append(decimalFormat.format(Integer.valueOf(episode)));
            return sb.toString();
        }
        return (isEpisode ? "EP" : "Ch") + decimalFormat.format(Integer.valueOf(episode));
    }

    public static final String formatChapter(int episode, boolean isEpisode) {
        // Unlike the other formatters, this prefix always starts with a space, as in " Ch07".
        return (isEpisode ? " EP" : " Ch") + new DecimalFormat("00").format(Integer.valueOf(episode));
    }

    public static final String formatSubtitle(String subtitle) {
        // A null or empty subtitle gives an empty string; otherwise a middle-dot separator is put
        // in front.
        return (subtitle == null || subtitle.length() == 0) ? "" : " · " + subtitle;
    }
}
