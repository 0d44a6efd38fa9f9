package com.pridelia.utils.ffmpeg;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;

/**
 * The part of ffprobe's JSON output ("-print_format json -show_format") that TranscoderUtils
 * reads: the format section, whose duration is in seconds and bit_rate in bits per second, both
 * as text.
 */
public class VideoBeanJson {
    private FormatBean format;

    public VideoBeanJson() {
    }

    /**
     * Parses ffprobe's output; null for null, empty or unreadable output.
     */
    public static VideoBeanJson getJson(String result) {
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            return JSON.parseObject(result, VideoBeanJson.class);
        } catch (Exception e) {
            return null;
        }
    }

    public FormatBean getFormat() {
        return format;
    }

    public void setFormat(FormatBean format) {
        this.format = format;
    }

    /**
     * The duration in milliseconds, rounded down; 0 when the format or its duration is missing or
     * not a number. A duration of "12.345000" gives 12345.
     */
    public int getTime() {
        if (format == null || TextUtils.isEmpty(format.getDuration())) {
            return 0;
        }
        try {
            return (int) (Double.parseDouble(format.getDuration()) * 1000);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public static class FormatBean {
        private String duration;
        private String bit_rate;

        public FormatBean() {
        }

        public String getDuration() {
            return duration;
        }

        public void setDuration(String duration) {
            this.duration = duration;
        }

        public String getBit_rate() {
            return bit_rate;
        }

        public void setBit_rate(String bit_rate) {
            this.bit_rate = bit_rate;
        }
    }
}
