/*
 * Static helpers over java.time: a localized pattern for a date style, the first day of a given
 * month, the UTC zone, and moving a zoned time to day one of its month.
 */
package app.ui.compose;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.chrono.Chronology;
import java.time.format.DateTimeFormatterBuilder;
import java.time.format.FormatStyle;
import java.util.Locale;

public abstract class DateTimeUtils {
    public static String localizedDateTimePattern(FormatStyle formatStyle, Chronology chronology, Locale locale) {
        // The null time style asks for a date-only pattern.
        return DateTimeFormatterBuilder.getLocalizedDateTimePattern(formatStyle, null, chronology, locale);
    }

    public static LocalDate createFirstOfMonth(int i, int i2) {
        // The month is 1 to 12; LocalDate.of throws DateTimeException outside that range.
        return LocalDate.of(i, i2, 1);
    }

    public static ZoneId utcZoneId() {
        return ZoneId.of("UTC");
    }

    public static ZonedDateTime toFirstOfMonth(ZonedDateTime zonedDateTime) {
        return zonedDateTime.withDayOfMonth(1);
    }
}
