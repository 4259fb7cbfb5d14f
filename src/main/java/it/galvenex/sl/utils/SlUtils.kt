/*
 * Collects stateless helpers used across the app: date and number formatting, locale resolution,
 * store opening-hour summaries, string-resource lookup, password-policy messages, salutation
 * mapping, and screen, network and map-intent calls. Most locale-sensitive helpers call
 * getUserLocale, which builds a Locale from the language code saved in PrefHelper, so changing
 * that preference changes what formatDate, getWeekdays, formatDecimal and lookupString return on
 * their next call. Opening hours go from formatWorkingHours into groupHours, which gathers days
 * that share from/to times, and then into formatDailyHours, which turns each group into one label
 * line. Localized text is read through `$InternalALPlugin`.getStringNoDefaultValue, and
 * lookupString adds lowercase and uppercase retries plus a Sydalio fallback. The object keeps no
 * mutable state, and each formatter is created fresh on every call.
 */
package it.galvenex.sl.utils

import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.Rect
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.Log
import android.util.Patterns
import android.view.View
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.core.os.ConfigurationCompat
import com.sydalio.android.Sydalio
import com.sydalio.android.`$InternalALPlugin`
import it.galvenex.R
import it.galvenex.sl.appModule.SLApp
import it.galvenex.sl.helpers.extensions.substringSafe
import it.galvenex.sl.helpers.pref.PrefHelper
import it.galvenex.sl.query.PasswordPolicyQuery
import it.galvenex.sl.query.fragment.StoreElement
import it.galvenex.sl.type.Gender
import it.galvenex.sl.type.Salutation
import it.galvenex.sl.ui.activities.base.BaseActivity
import java.io.File
import java.io.IOException
import java.io.InputStream
import java.text.DateFormat
import java.text.DateFormatSymbols
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

object SlUtils {

    /** Callers reach the object as SlUtils.instance. */
    val instance: SlUtils get() = this

    // The other spellings callers use for the user locale, the logo url and the e-mail check.
    @get:JvmName("userLocaleValue") val userLocale: Locale get() = getUserLocale()
    /**
     * JvmName renames this getter and the one above because the default getter names,
     * getUserLocale and getLogoUrl, would clash on the JVM with the functions of the same name
     * declared below.
     */
    @get:JvmName("logoUrlValue") val logoUrl: String get() = getLogoUrl()
    /**
     * Uses matchesPattern with its default Android e-mail pattern, so null, empty and partial
     * matches all give false.
     */
    fun isValidEmail(email: CharSequence?): Boolean = matchesPattern(email)

    /**
     * Walks the hours in the order given, so grouping of neighbouring days depends on the caller
     * passing them already sorted by day. Each group's first entry fixes the from/to pair that
     * later days are compared against.
     */
    private fun groupHours(hours: List<StoreElement.Hour>): List<MutableList<StoreElement.Hour>> {
        val outputList = mutableListOf<MutableList<StoreElement.Hour>>()

        hours.forEach { currentDay ->
            if (outputList.isEmpty()) {
                outputList.add(mutableListOf(currentDay))
            }
            // A day joins the latest group only when its from/to pair matches that group, so
            // Monday and Thursday with the same hours stay apart when the days between differ.
            // from and to must be non-null or this throws.
            val indexOfMatchingGroup = outputList.findMatchingGroupIndex(
                startHour = currentDay.from!!,
                endHour = currentDay.to!!
            )
            // findMatchingGroupIndex returns -1 when no group matches, which also differs from
            // lastIndex. Example: Mon 09:00-18:00, Tue 09:00-18:00, Wed 10:00-14:00 puts Wed in a
            // new group, and a later day with Mon's hours also starts a new group because the
            // match is not the latest group.
            if (indexOfMatchingGroup != outputList.lastIndex) {
                outputList.add(mutableListOf(currentDay))
            } else {
                outputList[indexOfMatchingGroup].add(currentDay)
            }
        }
        return outputList
    }

    fun matchesPattern(sequence: CharSequence?, pattern: Pattern = Patterns.EMAIL_ADDRESS): Boolean {
        return (sequence != null && !sequence.isEmpty() && !TextUtils.isEmpty(sequence) && pattern.matcher(sequence).matches())
    }

    /**
     * Checks every group and keeps the last index whose first entry has the same from and to, or
     * returns -1 when none match. Only the first entry is compared, because groupHours adds a day
     * to a group only after it matched that group's first entry.
     */
    private fun MutableList<MutableList<StoreElement.Hour>>.findMatchingGroupIndex(startHour: String, endHour: String): Int {
        var index = -1
        forEachIndexed { index2, item ->
            if (item[0].to == endHour && item[0].from == startHour)
                index = index2
        }
        return index
    }

    /**
     * Returns null for a null date. A null useSlashes counts as false. For example, 5 March 2021
     * gives "05/03/2021" with slashes and "05-03-2021" without.
     */
    fun formatDate(date: Date?, useSlashes: Boolean?=false): String? {
        if (date == null) {
            return null
        }
        val formatter = if (useSlashes == true) {
            SimpleDateFormat("dd/MM/yyyy", getUserLocale())
        } else {
            SimpleDateFormat("dd-MM-yyyy", getUserLocale())
        }
        return formatter.format(date)
    }

    /**
     * Produces one label per group, in the same order as the groups.
     */
    private fun formatDailyHours(groupedHours: List<MutableList<StoreElement.Hour>>): List<String> {
        val outputList = mutableListOf<String>()

        groupedHours.forEach {
            // A group is labelled by the first three letters of its first and last entries, so
            // hours 09:00 to 18:00 from Monday to Friday give "Mon-Fri: 09:00 - 18:00".
            val startDayOfWeek = it[0].dayOfWeek?.substringSafe(0, 3)
            val endDayOfWeek = it[it.lastIndex].dayOfWeek?.substringSafe(0, 3)
            // Only the first entry's times are read, since groupHours puts a day into a group only
            // when its times match the group's first entry. Equal from and to print once, so
            // "00:00" and "00:00" give "00:00" instead of "00:00 - 00:00".
            val hours = it[0].let { firstItem ->
                if (firstItem.from == firstItem.to) {
                    firstItem.from.toString()
                } else {
                    "${firstItem.from} - ${firstItem.to}"
                }
            }

            val formattedDay = StringBuilder().apply {
                // A one-day group prints a single day, as in "Sat: 10:00 - 13:00". So does any
                // group whose first and last days share the same three-letter label.
                if(startDayOfWeek != endDayOfWeek) {
                    append(startDayOfWeek)
                    append("-")
                    append(endDayOfWeek)
                } else {
                    append(startDayOfWeek)
                }
            }.append(": ").append(hours).toString()
            outputList.add(formattedDay)
        }

        return outputList
    }

    /**
     * Holds the English keys that getLocalizedWeekday looks up. They run Monday first, the same
     * order getWeekdays returns, so the two arrays line up index by index.
     */
    private fun weekdayNames(): Array<String> {
        return arrayOf("Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday")
    }

    /**
     * Takes the first character of each space-separated word in both names and upper-cases the
     * result with the default locale. For example, "anna maria" and "rossi" give "AMR". When both
     * names are null or blank, defaultValue is returned instead.
     */
    fun buildInitials(first: String?, last: String?, defaultValue: String = ""): String {
        return buildString {
            append(first.initials())
            append(last.initials())
        }.let {
            if (it.isNotEmpty()) it.uppercase(Locale.getDefault()) else defaultValue
        }
    }

    /**
     * Double spaces create empty words, which add nothing because firstOrNull gives null. A null
     * string gives "".
     */
    private fun String?.initials() =
        this?.split(" ")?.joinToString("") { it.firstOrNull()?.toString() ?: "" } ?: ""

    /**
     * Returns the user-locale weekday names as a seven-item array that starts with Monday.
     */
    fun getWeekdays(): Array<String> {
        val mWeekDayFormatSymbols = DateFormatSymbols(getUserLocale())
        val weekdays = mWeekDayFormatSymbols.weekdays
        val startingWith0WeekDays = weekdays.toMutableList()
        // DateFormatSymbols.weekdays has eight slots: slot 0 is empty and slots 1 to 7 run Sunday
        // to Saturday. Copying Sunday to the end and then dropping the first two slots leaves
        // Monday through Sunday.
        startingWith0WeekDays.add(startingWith0WeekDays[1])
        startingWith0WeekDays.removeAt(0)
        startingWith0WeekDays.removeAt(0)
        return startingWith0WeekDays.toTypedArray()
    }

    /**
     * Pads to at least two digits. For example, 7 gives "07" and 123 gives "123".
     */
    fun formatTwoDigits(hour: Int): String {
        return DecimalFormat("00").format(hour)
    }

    /**
     * Returns true only when there is an active network and it uses Wi-Fi, cellular, Ethernet or
     * Bluetooth transport. Any other transport, or a missing network or missing capabilities,
     * gives false.
     */
    fun isNetworkAvailable(context: Context): Boolean {
        val cm = context
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Uses the active-network API, which needs API 23 or later.
        val activeNetwork = cm.activeNetwork ?: return false

        val networkCapabilities = cm.getNetworkCapabilities(activeNetwork) ?: return false

        return when {
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }

    /**
     * Null or empty text gives null instead of an empty Spanned, so callers must handle null.
     */
    fun fromHtml(text: String?): Spanned? {
        return if (TextUtils.isEmpty(text)) {
            null
        }
        else{
            Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    }

    /**
     * Reads an asset from the APK into one string. It returns "" when opening or reading throws
     * IOException.
     */
    fun readAssetFile(context: Context, filename: String): String {
        var file: InputStream? = null
        var stream : String? = null

        try {
            file = context.assets.open(filename)
            // The buffer is sized from available() and filled by a single read. The number of
            // bytes actually read is only logged, not checked.
            val buffer = ByteArray(file.available())
            val dataread = file.read(buffer)
            Log.v("testo", "bytes read for Asset file : $dataread")
            file.close()
            // The bytes are decoded with the platform default charset.
            stream = String(buffer)
        } catch (e: IOException) {
            if (file != null) {
                try {
                    file.close()
                } catch (e: IOException) {
                    Log.e("testo", "Error on closing FileInputStream message = " + e.message)
                }
            }
        } finally {
            if (file != null) {
                try {
                    file.close()
                } catch (e: IOException) {
                    Log.e("testo", "Error on closing FileInputStream message = " + e.message)
                }
            }
        }
        return stream ?: ""
    }

    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. API 30 and later
     * read the current window bounds; older versions read the default display's metrics through
     * the deprecated call.
     */
    @Suppress("DEPRECATION_ERROR")
    fun getScreenHeight(context: Context): Int {

        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return (context as BaseActivity).windowManager.currentWindowMetrics.bounds.height()
        } else {
            val displayMetrics = DisplayMetrics()
            (context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }
    }

    /**
     * Follows the same two paths as getScreenHeight and has the same BaseActivity precondition,
     * but returns the width.
     */
    @Suppress("DEPRECATION_ERROR")
    fun getScreenWidth(context: Context): Int {
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.R){
            return (context as BaseActivity).windowManager.currentWindowMetrics.bounds.width()
        } else {
            val displayMetrics = DisplayMetrics()
            (context as BaseActivity).windowManager.defaultDisplay.getMetrics(displayMetrics)
            return displayMetrics.widthPixels
        }
    }

    /**
     * Shows the localized no-internet title in a long toast.
     */
    fun showNoInternetToast(context: Context) {
        Toast.makeText(
            context, `$InternalALPlugin`.getStringNoDefaultValue(
                context, R.string.notificationbanner_nointernet_title
            ), Toast.LENGTH_LONG
        ).show()
    }

    /**
     * Formats the date in the device's default time zone and locale, with milliseconds and an
     * offset. A null date gives "".
     */
    fun formatIsoDateTime(date: Date?): String {
        return if (date != null) {
            val dateFormat =
                SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", Locale.getDefault())
            dateFormat.format(date)
        } else {
            ""
        }
    }

    /**
     * Reads the text as a GMT date and time down to whole seconds. DateFormat.parse stops after
     * the seconds and ignores any extra characters. A string whose start does not fit the pattern
     * throws ParseException. The parsed date is then formatted and parsed again in the device
     * zone.
     */
    fun parseIsoDate(dateStr: String): Date {
        val dfDestination: DateFormat =
            SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
        dfDestination.timeZone = TimeZone.getTimeZone("GMT")
        var date: Date? = dfDestination.parse(dateStr)
        dfDestination.timeZone = TimeZone.getDefault()
        if (date != null) {
            val dateStr1 = dfDestination.format(date)
            date = dfDestination.parse(dateStr1)
            return date!!
        }
        return Date()
    }

    /**
     * This method converts density independent pixels to device specific pixels.
     *
     * @param dp      A value in dp (density independent pixels) unit
     * @param context Context to get resources and device specific display metrics
     * @return An int value to represent px equivalent to dp value
     */
    fun dpToPx(dp: Int, context: Context?): Int {
        // A null context returns the input unchanged. Otherwise the value is scaled by densityDpi
        // / 160 and truncated; for example, 10 dp at 480 dpi gives 30 px.
        if (context == null) return dp
        return (dp * (context.resources.displayMetrics.densityDpi / 160f)).toInt()
    }

    /**
     * Divides by the density and truncates toward zero; for example, 30 px at density 3.0 gives 10
     * dp, and 31 px also gives 10. A null context returns the input unchanged.
     */
    fun pxToDp(px: Int, context: Context?): Int {
        if (context == null) return px
        val density = context.resources.displayMetrics.density
        return (px / density).toInt()
    }

    /**
     * Reads the system-wide configuration, not the app's, so it ignores the language chosen in
     * PrefHelper. It falls back to Locale.getDefault when the locale list is empty.
     */
    val systemLocale: Locale get() {
        return ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
            ?: Locale.getDefault()
    }

    /**
     * The day must be one of the exact English names, matched by case. Any other value makes
     * indexOf return -1, and the array access then throws. Null or empty input returns null. For
     * example, "Tuesday" gives index 1, the user-locale Tuesday.
     */
    fun getLocalizedWeekday(day: String?): String? {
        if (day == null || day.isEmpty()) return null
        val names = weekdayNames()
        val index = names.indexOf(day)
        return getWeekdays()[index]
    }

    fun deleteFile(path: String) {
        // First check to make sure that the path
        // is not an empty  string
        if (path.isEmpty()) {
            return
        }

        // Now we are Creating the File
        // using the file class
        val fileObj= File(path)

        // We make sure that the file exists
        try {
            // Ends silently whether the file is missing, deleted or fails with an exception, so
            // the caller never learns the outcome.
            if (fileObj.exists()) {
                fileObj.delete()
                return
            }
        } catch (e: Exception) {
            return
        }
    }

    /**
     * Always uses ',' for decimals, whatever the user locale. The "#.##" pattern keeps at most two
     * decimals, adds no grouping, and drops trailing zeros. For example, 1234.567 gives "1234,57"
     * and 2.0 gives "2".
     */
    fun formatDecimal(decimal: Double): String {
        val otherSymbols = DecimalFormatSymbols(getUserLocale()).apply {
            decimalSeparator = ','
            groupingSeparator = '.'
        }
        val df = DecimalFormat("#.##", otherSymbols)
        return df.format(decimal)
    }

    /**
     * Maps each of the four salutations to one gender. A null salutation, or any value not listed,
     * gives null.
     */
    fun toGender(salutation: Salutation?): Gender? {
        return when (salutation) {
            Salutation.MR -> Gender.M
            Salutation.MS_MISS_MRS -> Gender.F
            Salutation.NOT_TO_SAY -> Gender.N
            Salutation.MX -> Gender.A
            else -> null
        }
    }

    /**
     * Returns the localized label for a salutation. Values not listed give "". parseSalutation
     * below reverses this mapping when it uses the same context.
     */
    fun getSalutationLabel(context: Context, salutation: Salutation) =
        when (salutation) {
            Salutation.MS_MISS_MRS -> `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_ms_miss_mrs
            )

            Salutation.MR -> `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_mr
            )

            Salutation.MX -> `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_mx
            )

            Salutation.NOT_TO_SAY -> `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_notToSay
            )

            else -> ""
        }

    /**
     * Compares the text with each localized label in turn, so it only matches labels in the
     * context's current language. Any unmatched text, including a label from another language,
     * becomes NOT_TO_SAY.
     */
    fun parseSalutation(context: Context, text: String) =
        when (text) {
            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_ms_miss_mrs
            ) -> {
                Salutation.MS_MISS_MRS
            }

            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_salutation_mr) -> {
                Salutation.MR
            }

            `$InternalALPlugin`.getStringNoDefaultValue(context, R.string.user_salutation_mx) -> {
                Salutation.MX
            }

            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.user_salutation_notToSay
            ) -> {
                Salutation.NOT_TO_SAY
            }

            else -> Salutation.NOT_TO_SAY
        }


    /**
     * builds a message with the given password policy.
     * The validation message is built iterating all the properties of
     * [PasswordPolicyQuery.PasswordPolicy], for each property
     * a message is added unless the given policy value is 0,
     * and then the [buildString] method is used to concat
     * each message described in string values.
     * */
    fun buildPasswordPolicyMessage(passwordPolicy: PasswordPolicyQuery.PasswordPolicy): String{
        // Every string is read through SLApp.instance!!, so this throws when the application
        // instance has not been set. Each part is appended straight after the previous one with no
        // separator between them, so any spacing must come from the string resources.
        return buildString{
            append(`$InternalALPlugin`.getStringNoDefaultValue(
                SLApp
                    .instance!!,R.string
                    .passwordPolicy_validation_message_incipit
            ))
            // A count of 1 uses the singular string with no argument, while a count of 8 passes 8
            // as the format argument of the plural string. This same rule repeats for lowercase,
            // uppercase, number and symbol counts.
            if (passwordPolicy.minLength != 0) {
                append(if(passwordPolicy.minLength == 1){
                    `$InternalALPlugin`
                        .getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minLength_one)
                } else{
                    `$InternalALPlugin`
                        .getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minLength_moreThanOne, passwordPolicy.minLength)
                })
            }
            if (passwordPolicy.minLowerCase != 0) {
                append(if(passwordPolicy.minLowerCase == 1){
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minLowerCase_one)
                }
                else{
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minLowerCase_moreThanOne, passwordPolicy.minLowerCase)
                })
            }
            if (passwordPolicy.minUpperCase != 0) {
                append(if(passwordPolicy.minUpperCase == 1){
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minUpperCase_one)
                } else{
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minUpperCase_moreThanOne,passwordPolicy.minUpperCase)
                })
            }
            if (passwordPolicy.minNumber != 0) {
                append(if(passwordPolicy.minNumber == 1){
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minNumber_one)
                } else{
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minNumber_moreThanOne,passwordPolicy.minNumber)
                })
            }
            if (passwordPolicy.minSymbol != 0) {
                append(if(passwordPolicy.minSymbol == 1){
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minSymbolsNumber_one)
                } else{
                    `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_minSymbolsNumber_moreThanOne,passwordPolicy.minSymbol)
                })
            }
            // Only true adds the username string; null or false adds nothing.
            passwordPolicy.excludeUsername?.let {
                if(it){
                    append(`$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_excludeUsername))
                }
            }

            passwordPolicy.excludeAttributes?.let {  exclusions ->
                if(exclusions.isNotEmpty()){
                    var exclusionsMessage = ""
                    // Only "firstName" and "lastName" add text. Their strings are joined in list
                    // order and passed as the single argument of the excludeAttributes string, and
                    // any other attribute names are skipped.
                    exclusions.forEach {
                        when(it){
                            "firstName" -> exclusionsMessage += `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                                .string.passwordPolicy_validation_message_excludeFirstName)
                            "lastName" -> exclusionsMessage += `$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                                .string
                                .passwordPolicy_validation_message_excludeLastName)
                        }
                    }
                    append(`$InternalALPlugin`.getStringNoDefaultValue(SLApp.instance!!,R
                        .string.passwordPolicy_validation_message_excludeAttributes, exclusionsMessage))
                }
            }
        }
    }

    fun openDirections(
        latitude: Double,
        longitude: Double,
        address: String,
        context: BaseActivity
    ) {
        // The address is placed into the geo URI's query exactly as given.
        val gmmIntentUri = Uri.parse("geo:$latitude,$longitude?q=$address")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // The package name comes from a string resource, so the intent targets only that app.
        mapIntent.setPackage(
            `$InternalALPlugin`.getStringNoDefaultValue(
                context,
                R.string.get_directions_maps_package
            )
        )
        // If no activity can handle the intent, the exception is logged and the user sees a
        // localized message through the activity's showPushNotification.
        try {
            ContextCompat.startActivity(context, mapIntent, null)
        } catch (e: Throwable) {
            Log.e("getDirections: ", e.message.toString())
            // Maps app not available
            val message =
                `$InternalALPlugin`.getStringNoDefaultValue(
                    context,
                    R.string.google_maps_not_activated_error_message
                )
            context.showPushNotification(message, "none", null, null)
        }
    }

    /**
     * Turns a label into a resource key before looking it up. For example, "2+1 offer/day" becomes
     * "2plus1_offer_day".
     */
    fun getLocalizedString(
        stringId: String, context: Context, fallback: String
    ): String {
        val translationKey: String = stringId.replace("+", "plus").replace(" ", "_").replace("/", "_")
        return lookupString(translationKey, context, fallback)
    }

    /**
     * The code must contain an underscore: "it_IT" gives the Italian language name in the user
     * locale, and "en_" gives a language-only locale. A code with no underscore fails at parts[1],
     * and the code itself is returned.
     */
    fun getLanguageName(code: String): String {
        // Create a Locale object for the language code
        return try {
            val parts = code.split("_")
            val languageCode = parts[0]
            val locale = if (parts[1].isEmpty()) Locale(languageCode)
            else {
                val countryCode = parts[1]
                Locale(languageCode, countryCode)
            }
            locale.getDisplayLanguage(getUserLocale())
        } catch (e: Exception){
            code
        }
    }

    /**
     * Returns a fixed string, which the logoUrl property above reads.
     */
    fun getLogoUrl(): String {
        return "https://assets.example/logo.png"
    }

    /**
     * Densities from 0 up to 1 become 1, and higher ones are truncated. For example, 0.75 gives 1
     * and 2.75 gives 2.
     */
    fun getDensityScale(context: Context): Int {
        var density: Float = context.resources.displayMetrics.density
        if (0.0f <= density && density <= 1.0f) {
            density = 1.0f
        }
        return (density.toInt())
    }

    val storesImageUrl: String get() {
        return "https://assets.example/stores.jpg"
    }


    /**
     * Turns a list of daily hours into display lines. For example, Monday to Friday at 09:00 -
     * 18:00 plus Saturday at 10:00 - 13:00 give "Mon-Fri: 09:00 - 18:00" and "Sat: 10:00 - 13:00".
     */
    fun formatWorkingHours(storeDailyWorkingHours : List<StoreElement.Hour>): List<String>{
        val groupedHours = groupHours(storeDailyWorkingHours)
        return formatDailyHours(groupedHours)
    }
    
    fun lookupString(stringId: String, context: Context, fallback: String): String {
        if (stringId.isBlank()) return fallback
        val pkgName = context.packageName
        // Tries the key as given, then lowercased, then uppercased in the user's locale. A
        // resource id of 0 means not found. Keys with no resource go to Sydalio with fallback as
        // its default. A failing resource read returns fallback.
        var resId = context.resources.getIdentifier(stringId, "string", pkgName)
        if (resId == 0) {
            resId = context.resources.getIdentifier(stringId.lowercase(getUserLocale()), "string", pkgName)
        }
        if (resId == 0) {
            resId = context.resources.getIdentifier(stringId.uppercase(getUserLocale()), "string", pkgName)
        }
        if (resId != 0) {
            try {
                return `$InternalALPlugin`.getStringNoDefaultValue(context, resId)
            } catch (ignored: Exception) {
            }
        } else {
            // Reached only when none of the three spellings exist as a resource; the key is passed
            // on in its original case.
            return Sydalio.getString(stringId, fallback)
        }
        return fallback
    }

    /**
     * Builds the locale from the saved code: null or shorter than 2 characters gives the default
     * locale; 2 to 4 characters use the first two as the language; 5 or more also use characters 3
     * and 4 as the region. For example, "it_IT" gives it-IT and "pt" gives pt. Locale.Builder
     * throws IllformedLocaleException for language or region values it rejects.
     */
    fun getUserLocale(): Locale {
        return if (PrefHelper.instance.selectedLanguageIso == null) {
            Locale.getDefault()
        } else {
            if (PrefHelper.instance.selectedLanguageIso!!.length < 2) {
                Locale.getDefault()
            } else {
                if (PrefHelper.instance.selectedLanguageIso!!.length < 5) {
                    val language = PrefHelper.instance.selectedLanguageIso!!.substringSafe(0, 2)
                    Locale.Builder().setLanguage(language).build()
                } else {
                    val language = PrefHelper.instance.selectedLanguageIso!!.substringSafe(0, 2)
                    val country = PrefHelper.instance.selectedLanguageIso!!.substringSafe(3, 5)
                    Locale.Builder()
                        .setLanguage(language)
                        .setRegion(country)
                        .build()
                }
            }
        }
    }


    /**
     * Formats the current time in UTC with its offset and parses it back. Because the offset is in
     * the text, the parse recovers the same instant at millisecond precision.
     */
    val currentUtcDate: Date get() {
        val format = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZZZZZ", getUserLocale())
        format.timeZone = TimeZone.getTimeZone("UTC")
        return format.parse(format.format(Date()))!!
    }

    /**
     * Divides the visible height, from getLocalVisibleRect, by the measured height. For example,
     * 300 visible pixels of a 600 pixel view give 50.0, and a view with no visible part gives 0.0.
     */
    fun getVisiblePercentage(view: View): Double {
        val screen = Rect()
        val visibleRect = view.getLocalVisibleRect(screen)
        val visibleRatio = screen.height().toDouble() / view.measuredHeight * 100

        return if(visibleRect) visibleRatio
        else 0.0
    }

}
