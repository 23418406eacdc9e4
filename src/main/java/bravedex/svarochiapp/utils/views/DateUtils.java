/*
 * Static helpers that parse, compare, shift and format date and time strings in several fixed
 * SimpleDateFormat patterns, plus one method that schedules a wake-up broadcast alarm. Each call
 * builds its own formatter, so no formatter state is shared between calls or threads. Many methods
 * catch the parse failure, print it and return false, null, 0 or the input, so a caller cannot
 * tell bad input from a negative answer. Producers and consumers must agree on a pattern:
 * gertCurrentTime and getOnePlusDayTime emit the "yyyy-MM-dd HH:mm:ss aa" form that
 * checkTimeLiesBtw parses.
 */
package bravedex.svarochiapp.utils.views;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import bravedex.svarochiapp.receiver.MyScheduler;
import bravedex.svarochiapp.utils.Log;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class DateUtils {

    /**
     * Integer division drops the sub-second part, e.g. 1699999999999 becomes 1699999999000;
     * negative values round toward zero.
     */
    public static long roundedMillis(long timeMillis) {
        return timeMillis / 1000 * 1000;
    }


    /**
     * Only the time of day is parsed, so both values land on the same base day; the result is true
     * when endTime is strictly earlier than startTime, e.g. start "22:00:00" and end "06:00:00"
     * give true. Equal times or unparseable input give false.
     */
    public static boolean CheckCurrentTimeGreater(String startTime, String endTime) {
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        try {
            Date date1 = sdf.parse(startTime);
            Date date2 = sdf.parse(endTime);
            return date2.before(date1);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True only when startDate is strictly earlier than endDate; equal values or a parse failure
     * give false.
     */
    public static boolean compareDateTime(String startDate, String endDate) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date1;
        Date date2;
        try {
            date1 = dateFormat.parse(startDate);
            date2 = dateFormat.parse(endDate);
            if (date1.compareTo(date2) < 0) {
                System.out.println("date2 is Greater than my date1");
                return true;
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Now is truncated to whole seconds by formatting and re-parsing it, then compared with
     * dateTime. A past time only shows a toast; otherwise an RTC_WAKEUP alarm sends a broadcast to
     * MyScheduler at that moment. Every call uses the same request code 123 and the same intent.
     * Any exception is only printed.
     */
    public static void alarmScheduler(String dateTime, Context context) {

        try {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatted = sdf.format(calendar.getTime());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date stopDate = sdf.parse(formatted);
            Date registrationDate = sdf1.parse(dateTime);
            if (registrationDate.before(stopDate)) {
                Toast.makeText(context, "Not a valid time", Toast.LENGTH_LONG).show();
            } else {
                Calendar calendar2 = Calendar.getInstance();
                calendar2.setTimeInMillis(System.currentTimeMillis());
                calendar2.setTime(registrationDate);
                AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
                Intent intent = new Intent(context, MyScheduler.class);
                PendingIntent pi = PendingIntent.getBroadcast(context, 123, intent, PendingIntent.FLAG_ONE_SHOT);
                alarmManager.set(AlarmManager.RTC_WAKEUP, calendar2.getTimeInMillis(), pi);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * True when currentTime is strictly between start and end, with both bounds excluded. When
     * isFromNextDay is false, end and current move one day forward but start does not. For
     * example, with start D 22:00, end D 06:00 and current D 02:00, end becomes D+1 06:00 and
     * current becomes D+1 02:00, which lies inside the range, so the result is true.
     */
    public static boolean checkTimeLies(String startDate, String currentTime, String endDate, boolean isFromNextDay) {

        Date betweenStartDate;
        Date betweenEndDate;
        try {

            Date d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(startDate);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);
            betweenStartDate = c1.getTime();

            Date d2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(endDate);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(d2);
            betweenEndDate = c2.getTime();

            if (!isFromNextDay) {
                c2.add(Calendar.DATE, 1);
                betweenEndDate = c2.getTime();
            }

            Date currentDateTime;
            Date d3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(currentTime);
            Calendar c3 = Calendar.getInstance();
            c3.setTime(d3);
            if (!isFromNextDay) {
                c3.add(Calendar.DATE, 1);
            }
            currentDateTime = c3.getTime();

            if (currentDateTime.after(betweenStartDate) && currentDateTime.before(betweenEndDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Same strict between-test as checkTimeLies but with no day shift, using the pattern that
     * carries an am/pm marker. All three strings must include that trailing marker or parsing
     * fails and the result is false.
     */
    public static boolean checkTimeLiesBtw(String startDate, String currentTime, String endDate) {

        Date betweenStartDate = null;
        Date betweenEndDate = null;
        try {

            Date d1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").parse(startDate);
            Calendar c1 = Calendar.getInstance();
            c1.setTime(d1);
            betweenStartDate = c1.getTime();

            Date d2 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").parse(endDate);
            Calendar c2 = Calendar.getInstance();
            c2.setTime(d2);
            betweenEndDate = c2.getTime();

            Date currentDateTime;
            Date d3 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa").parse(currentTime);
            Calendar c3 = Calendar.getInstance();
            c3.setTime(d3);
            currentDateTime = c3.getTime();

            if (currentDateTime.after(betweenStartDate) && currentDateTime.before(betweenEndDate)) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * True when registrationDate is strictly earlier than now truncated to whole seconds; a value
     * in the current second or a parse failure gives false.
     */
    public static boolean compareDate(String registrationDate) {
        boolean isStop = false;
        try {

            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            String formatted = sdf.format(calendar.getTime());
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            Date stopDate = sdf.parse(formatted);
            Date currentTime = sdf1.parse(registrationDate);
            isStop = currentTime.before(stopDate);

            if (isStop) {
                return true;
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Local now with a 24-hour hour followed by a marker, e.g. the time part reads "14:05:09 PM".
     */
    public static String gertCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa");
        return sdf.format(calendar.getTime());
    }

    /**
     * Time of day only, 24-hour clock, no date.
     */
    public static String getCurrentTime24() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        return sdf.format(calendar.getTime());
    }

    /**
     * Same clock time one calendar day later, in the same marker-bearing pattern as
     * gertCurrentTime.
     */
    public static String getOnePlusDayTime() {
        Date myDate = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(myDate);
        c.add(Calendar.DATE, +1);
        myDate = c.getTime();
        DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss aa");
        return formatter.format(myDate.getTime());
    }

    /**
     * 1 gives today and 2 gives tomorrow as "yyyy-MM-dd"; any other num returns null.
     */
    public static String getDateSelected(int num) {
        String strDate = null;
        if (num == 1) {
            Date myDate = Calendar.getInstance().getTime();
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            strDate = formatter.format(myDate);
        } else if (num == 2) {
            Date myDate = new Date();
            Calendar c = Calendar.getInstance();
            c.setTime(myDate);
            c.add(Calendar.DATE, +1);
            myDate = c.getTime();
            DateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            strDate = formatter.format(myDate);
        }
        return strDate;
    }

    /**
     * Expects a 12-hour clock with a marker, e.g. "05-03-yyyy 07:30 PM". On failure the calendar
     * still holds the current time, so bad input yields now rather than an error.
     */
    public static Calendar getCalendarForStringDate(String date) {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm aa");
        try {
            calendar.setTime(sdf.parse(date));
        } catch (Exception e) {
            e.printStackTrace();
        }
        return calendar;
    }


    /**
     * Compares only the hour-of-day fields and ignores dates and minutes: 23:10 against 01:50
     * gives 23 > 1, true; 10:59 against 10:01 gives false. A parse failure gives false.
     */
    public static boolean getDifferenceHoursValue(String time, String timeNext) {
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(time);
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(date);

            Date date1 = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(timeNext);
            Calendar calendar1 = Calendar.getInstance();
            calendar1.setTime(date1);

            int hourOfTime = calendar.get(Calendar.HOUR_OF_DAY);
            int hourOfEndTime = calendar1.get(Calendar.HOUR_OF_DAY);
            return hourOfTime > hourOfEndTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }


    /**
     * A "T00:00:00" suffix is stripped from date before it is joined with time and parsed.
     * Non-lenient parsing rejects out-of-range fields such as "25:00:00" instead of rolling them
     * over. The result is epoch milliseconds read in the device time zone.
     */
    public static long convertDateTime(String date, String time) {
        Log.e("DateUtils", "convertDateTime date: " + date + " time: " + time);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setLenient(false);
        Date myDate = null;
        try {
            date = date.replace("T00:00:00" , "");
            myDate = format.parse(date + " " + time);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        long dateMilliseconds = myDate.getTime();
        return dateMilliseconds;
    }

    /**
     * Turns "yyyy-MM-dd" into "dd MMM yyyy", where month 03 becomes an abbreviated name such as
     * "Mar" under an English default locale. On any failure the input is returned unchanged.
     */
    public static String convertDateFormat(String inputDate) {
        String newDate = null;
        try {
            SimpleDateFormat sdf1 = new SimpleDateFormat("yyyy-MM-dd");
            SimpleDateFormat sdf2 = new SimpleDateFormat("dd MMM yyyy");
            newDate = sdf2.format(sdf1.parse(inputDate));
        } catch (Exception e) {
            e.printStackTrace();
            return inputDate;
        }
        return newDate;
    }

    /**
     * Splits the duration by integer division into hours, remainder minutes and remainder seconds.
     * Any positive value below one second shows as one second so it never reads zero: 500 gives
     * "00:00:01". 3725000 gives 1 hour, remainder 125000 gives 2 minutes, remainder 5000 gives 5
     * seconds, so "01:02:05". Hours of 100 or more keep all their digits.
     */
    public static String milliSecondsToTimerHMS(long milliseconds) {
        String timerString = "";
        String hourString="";
        String minuteString = "";
        String secondsString = "";

        int hours = (int) (milliseconds / (3600*1000));
        long remainderMinutes = milliseconds % (3600*1000);
        int minutes = (int) remainderMinutes / (60*1000);
        long remainderSeconds = (remainderMinutes  % (60*1000)) ;
        int seconds;
        if(milliseconds < 1000 && milliseconds > 0)
            seconds = 1;
        else {
                    seconds = (int) (remainderSeconds / 1000);
        }
        // Prepending 0 to hours if it is single digit
        if (hours < 10)
            hourString = "0" + hours;
        else
            hourString = "" + hours;

        // Prepending 0 to minutes if it is single digit
        if (minutes < 10)
            minuteString = "0" + minutes;
        else
            minuteString = "" + minutes;

        // Prepending 0 to seconds if it is single digit
        if (seconds < 10)
            secondsString = "0" + seconds;
        else
            secondsString = "" + seconds;

        timerString = hourString + ":" + minuteString + ":" +  secondsString;


        // return timer string
        return timerString;
    }

    /**
     * Adds minutes and formats back in the same pattern; Calendar carries overflow into the date,
     * so 23:50 plus 20 gives 00:10 on the next day. The long is cast to int before adding. Returns
     * null on a parse failure.
     */
    public static String getHoldDateTime(String dateString, long timeInMinute) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.MINUTE, (int) timeInMinute);
            String newTime = sdf.format(cal.getTime());
            return newTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }


    /**
     * Same computation and failure result as getHoldDateTime.
     */
    public static String getHoldDateTimeFromStartDateTime(String dateString, long timeInMint) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        try {
            Date d = sdf.parse(dateString);
            Calendar cal = Calendar.getInstance();
            cal.setTime(d);
            cal.add(Calendar.MINUTE, (int)timeInMint);
            String newTime = sdf.format(cal.getTime());
            return newTime;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Only reformats "HH:mm" to "HH:mm:ss" with seconds set to 00, e.g. "7:05" gives "07:05:00";
     * it does not convert 12-hour input. Returns null on failure.
     */
    public static String convertTimeFormatTo24(String inputTime) {
        Log.e("DateUtils", "convertTimeFormatTo24 input: " + inputTime);
        DateFormat inFormat = new SimpleDateFormat("HH:mm");
        DateFormat outFormat = new SimpleDateFormat("HH:mm:ss");
        String output = null;
        try {
            Date date = inFormat.parse(inputTime);
            output = outFormat.format(date);
            Log.e("DateUtils", "convertTimeFormatTo24 output: " + output);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * The hour stays 24-hour and a marker is appended, e.g. "19:30" gives "19:30:00 PM". Returns
     * null on failure.
     */
    public static String convertTimeFormatTo24AmPm(String inputTime) {
        DateFormat inFormat = new SimpleDateFormat("HH:mm");
        DateFormat outFormat = new SimpleDateFormat("HH:mm:ss aa");
        String output = null;
        try {
            Date date = inFormat.parse(inputTime);
            output = outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Moves to a 12-hour clock with a marker, e.g. "19:30:00" gives "07:30 PM". Returns null on
     * failure.
     */
    public static String convertTimeFormatToAmPm(String inputTime) {
        DateFormat inFormat = new SimpleDateFormat("HH:mm:ss");
        DateFormat outFormat = new SimpleDateFormat("hh:mm aa");
        String output = null;
        try {
            Date date = inFormat.parse(inputTime);
            output = outFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return output;
    }

    /**
     * Integer division and remainder, e.g. 135 gives {2, 15}; negative input gives negative parts,
     * so -75 gives {-1, -15}.
     */
    public static int[] getHoursMinutesFromMinutes(int minutesLeft) {
        int hours = minutesLeft / 60;
        int minutes = minutesLeft % 60;
        return new int[]{hours, minutes};
    }

    /**
     * Minutes from minT to maxT within one day. The result is negative when maxT is earlier: max
     * "08:00:00" and min "22:00:00" give -840. toMinutes truncates partial minutes toward zero,
     * and a parse failure returns 0.
     */
    public static int getMinutes(String maxT, String minT) {
        Log.e("DateUtils", "getMinutes maxT: " + maxT + " minT: " + minT);
        int minute = 0;
        try {
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");

            Date startDate = simpleDateFormat.parse(minT);
            Date endDate = simpleDateFormat.parse(maxT);

            //milliseconds
            long difference = endDate.getTime() - startDate.getTime();
            long diffMinutes = 0;
            diffMinutes = (int) TimeUnit.MILLISECONDS.toMinutes(difference);

            Log.e("DateUtils", "getMinutes difference: " + diffMinutes);
            return (int) diffMinutes;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return minute;
    }

    /**
     * The cast applies to seconds before the division, so the whole computation is done on an int;
     * e.g. 3725 gives {1, 2, 5}.
     */
    public static int[] getHoursMinutesSecondsFromSeconds(long seconds) {
        int hours = (int) seconds / 3600;
        int remainder = (int) seconds - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;
        return new int[]{hours, mins, secs};
    }

    /**
     * Same split as getHoursMinutesSecondsFromSeconds, but fields are not zero padded, e.g. 3725
     * gives "1:2:5".
     */
    public static String getHoursMinutesSecondsComponentFromSeconds(long seconds) {
        int hours = (int) seconds / 3600;
        int remainder = (int) seconds - hours * 3600;
        int mins = remainder / 60;
        remainder = remainder - mins * 60;
        int secs = remainder;
        return hours + ":" + mins + ":" + secs;
    }

    /**
     * Maps a 24-hour hour onto a 12-hour clock: 0 becomes 12 AM, 12 stays 12 PM, 13 to 23 lose 12
     * and become PM. Minutes are not padded, e.g. (0, 5) gives "12:5 AM" and (15, 30) gives "3:30
     * PM".
     */
    public static String getTimeFormat( int hour,int minute) {
        String am="";
        if (hour==0) {
            am=" AM";
            hour+=12;
        }
        else if (hour==12) {
            am=" PM";
        }
        else if (hour>12) {
            am=" PM";
            hour-=12;
        }
        else {
            am=" AM";
        }
        String timeStr=hour+ ":" + minute+am;
        return timeStr;
    }
}
