/*
 * Chooses a greeting for the current hour of the day. Each constant carries an exclusive upper
 * hour bound and its own string resource. judgeDailyHour reads the hour and scans the constants in
 * declaration order. It returns the first constant whose bound exceeds that hour, paired with one
 * randomly chosen text from GreetingTexts.
 */
package com.garreza.font.business.utils;

import com.garreza.font.R;

import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import unnamed.Greeting;
import unnamed.GreetingTexts;
import unnamed.NumberParser;

public enum DailyHourEnum {
    DAWN(6) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_morning_before;
        }
    },
    B_MORNING(9) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_am_before;
        }
    },
    MORNING(12) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_am;
        }
    },
    MIDDAY(13) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_midday;
        }
    },
    AFTERNOON(18) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_afternoon;
        }
    },
    NIGHT(24) {
        @Override
        public int greetingRes() {
            return R.string.app_txt_night;
        }
    };

    /**
     * This is an exclusive upper bound. The constants must stay in ascending order of hour,
     * because judgeDailyHour stops at the first bound above the current hour.
     */
    public int hour;


    DailyHourEnum(int hour) {
        this.hour = hour;
    }

    public abstract int greetingRes();

    public static Greeting judgeDailyHour() {
        Date date = new Date();
        // "HH" gives the 24-hour value from 00 to 23 in the default time zone. Locale.CHINA
        // affects only how the hour is formatted.
        int hour = NumberParser.parseInt(new SimpleDateFormat("HH", Locale.CHINA).format(date));
        for (DailyHourEnum dailyHourEnum : DailyHourEnum.values()) {
            // For example, hour 12 fails DAWN(6), B_MORNING(9) and MORNING(12), then matches
            // MIDDAY(13). Hours 0 to 5 give DAWN.
            if (hour < dailyHourEnum.hour) {
                List<String> texts = GreetingTexts.getTexts();
                // nextInt throws IllegalArgumentException for a size of 0, so
                // GreetingTexts.getTexts() must return a non-empty list.
                String randomText = texts.get(new SecureRandom().nextInt(texts.size()));
                return new Greeting(dailyHourEnum.greetingRes(), randomText);
            }
        }
        // Reached only if the parsed hour is 24 or more, since NIGHT's bound of 24 covers every
        // lower hour.
        return null;
    }

}
