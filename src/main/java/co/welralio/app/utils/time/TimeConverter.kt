package co.welralio.app.utils.time

import android.content.Context
import android.util.Log
import co.welralio.app.R
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.abs

object TimeConverter {

    fun calculateTimeDifference(context: Context, startDateTimeString: Date = Date(),endDateTimeString: String): String {

        // Define the date format
        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm")

        // Convert start date object to String
        val start = simpleDateFormat.format(startDateTimeString)

        // Convert strings to Date objects
        val startDateObj: Date = simpleDateFormat.parse(start)
        // Formatting and reparsing cuts both times to whole minutes; endDateTimeString must match
        // yyyy-MM-dd HH:mm, or parse throws ParseException.
        val endDateObj: Date = simpleDateFormat.parse(endDateTimeString)

        // Calculate the difference in milliseconds
        val timeDifferenceMillis = endDateObj.time - startDateObj.time

        // Convert milliseconds to days, hours, and minutes
        //The abs function is used to get the absolute value.
        //This is crucial because timeDifferenceMillis could be negative,
        // and we want to display the time difference as a positive value regardless of whether endDateTime is before or after startDateTime.
        val days = abs(TimeUnit.MILLISECONDS.toDays(timeDifferenceMillis))
        // Remainders keep the part within each unit: 1625 minutes gives 1 day, 27 % 24 = 3 hours
        // and 1625 % 60 = 5 minutes.
        val hours = abs(TimeUnit.MILLISECONDS.toHours(timeDifferenceMillis) % 24)
        val minutes = abs(TimeUnit.MILLISECONDS.toMinutes(timeDifferenceMillis) % 60)
        var returnData: String = ""
        // Every part is absolute, so a future end time gets the same text with the before suffix.
        if (days > 0) returnData += context.getString(R.string.days_count, days.toString())  + " "
        if (hours > 0)  returnData  += context.getString(R.string.hour_count, hours.toString())  + " "
        if (minutes > 0)  returnData  += context.getString(R.string.minutes_count, minutes.toString())  + " "
//all less than 1 then show Now
        returnData = if (days < 1 && hours < 1 && minutes < 1)
            context.getString(R.string.now)
        else
            returnData + context.getString(R.string.before)

        Log.i("____CLASS_TAG","days:${days} & hours:${hours} & minutes:${minutes}")
        Log.i("____CLASS_TAG","startDateTimeString:${startDateTimeString}")
        Log.i("____CLASS_TAG","start:${start}")
        Log.i("____CLASS_TAG","startDateObj:${startDateObj}")
        Log.i("____CLASS_TAG","endDateObj:${endDateObj}")
        Log.i("____CLASS_TAG","timeDifferenceMillis:${timeDifferenceMillis}")
        Log.i("____CLASS_TAG","returnData:${returnData}")
        return  returnData
    }

    fun minToCompleteDaysFormat(context: Context, min: Int): String {

        val days = min / (24 * 60)
        // Example: 1505 minutes gives 1 day, leaving 65, which is 1 hour and 5 minutes. Zero or
        // negative input returns an empty string.
        var minutes = min - (24 * 60) * days

        val hours = minutes / 60
        minutes -= 60 * hours

        var returnData: String = ""
        if (days > 0) returnData += context.getString(R.string.days_count, days.toString())  + " "
        if (hours > 0)  returnData  += context.getString(R.string.hour_count, hours.toString())  + " "
        if (minutes > 0)  returnData  += context.getString(R.string.minutes_count, minutes.toString())  + " "

        // A non-empty result ends with a trailing space.
        return  returnData
    }

    fun secondsToMinutes(seconds: Int): Int {

        // Truncates toward zero, so 119 seconds gives 1.
        return (seconds / 60)
    }
}
