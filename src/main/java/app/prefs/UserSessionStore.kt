package app.prefs

import android.content.Context
import app.base.CoreApplication
import app.bus.BusRegistrar
import com.facebook.login.LoginManager
import app.bus.ModeEvent
import app.core3.CacheKeys
import app.model.StreamType
import app.util.StringJoiner
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern

/**
 * Session and language settings in the private "user" preferences file; every write is committed
 * synchronously.
 */
open class UserSessionStore(val application: CoreApplication) {

    object LanguageTags {

        val supportedTags = listOf("zh-TW", "zh-CN", "ja-JP", "en-US")
    }

    object LanguageCodes {

        val supportedModes = listOf("zhTW", "zhCN", "jaJP", "enUS")
    }

    val prefs = application.getSharedPreferences("user", Context.MODE_PRIVATE)

    /**
     * Called in insertion order, on the thread that calls login, after all login fields are
     * committed.
     */
    val loginListeners = ArrayList<(Int, Boolean) -> Unit>()

    val languageListeners = ArrayList<(Boolean) -> Unit>()

    /**
     * Set by the Application once the kit's handlers are in place.
     */
    var isReady = false

    /**
     * Follows the content language, so content "zhCN" gives "zhCN", whereas getDictionaryMode
     * falls back to "zhTW" for any Chinese locale.
     */
    val defaultDictionaryMode: String
        get() = when {
            isTraditionalChinese() -> "zhTW"
            isSimplifiedChinese() -> "zhCN"
            isJapaneseContent() -> "jaJP"
            else -> "enUS"
        }

    /**
     * With nothing stored, the device language picks the default: "zh..." gives "zhTW", "ja..."
     * gives "jaJP", anything else "enUS".
     */
    fun getDictionaryMode(): String {

        val language = Locale.getDefault().language
        return prefs.getString(
            UserSessionStore.KEY_DICTIONARY_MODE,
            when {
                language.startsWith("zh") -> "zhTW"
                language.startsWith("ja") -> "jaJP"
                else -> "enUS"
            }
        )!!
    }

    val language2: String
        @JvmName("language2") get() = getLanguage2()

    /** The dictionary mode as a property, as the profile and login code read and write it. */
    var dictionaryMode: String
        @JvmName("dictionaryMode") get() = getDictionaryMode()
        @JvmName("dictionaryMode") set(value) = setDictionaryMode(value)

    /** The content language as the cached fetch steps' URL formats and cache keys take it. */
    fun getCode() = getLanguage2()

    /** userId under the name the account-deletion step reads. */
    fun getId() = userId

    /** The content language as the argument a URL format's path takes (see CoreConstant.formattedUrl). */
    fun getPathArgument() = getLanguage2()

    /** The language as the thumbnail URL's path segment. */
    fun pathSegment() = getLanguage2()

    /** The content language as the only argument the telescope-text and caption URL templates take (see CoreConstant.formattedUrl). */
    fun getHost() = getLanguage2()

    fun getBaseUrl() = getLanguage2()

    fun getLanguage2(): String {

        // The checks below expect language then country, such as "zhCN"; a script form starting
        // "zhHans" also counts as simplified.
        val language = StringJoiner.join(Locale.getDefault().language, Locale.getDefault().country)
        return prefs.getString(
            UserSessionStore.KEY_LANGUAGE,
            when {
                language.startsWith("zh") -> {
                    when {
                        language.startsWith("zhCN")
                                || language.startsWith("zhHans") -> "zhCN"
                        else -> "zhTW"
                    }
                }
                language.startsWith("ja") -> "jaJP"
                else -> "enUS"
            }
        )!!
    }

    /**
     * Uses the same fallback as getLanguage2 but in tag form; setLanguage writes both keys so they
     * stay paired.
     */
    val languageTag: String
        get() {
            val language = StringJoiner.join(Locale.getDefault().language, Locale.getDefault().country)
            return prefs
                .getString(
                    UserSessionStore.KEY_LANGUAGE_TAG,
                    when {
                        language.startsWith("zh") -> {
                            when {
                                language.startsWith("zhCN")
                                        || language.startsWith("zhHans") -> "zh-CN"
                                else -> "zh-TW"
                            }
                        }
                        language.startsWith("ja") -> "ja-JP"
                        else -> "en-US"
                    }
                )!!
        }

    // Turns a tag like "zh-TW" into a code like "zhTW", falling back to "enUS".
    fun toLanguageCode(value: String): String {
        // Only an exact "xx-XX" shape loses its hyphen, so "ja-JP" becomes "jaJP". A code such as
        // "zhTW" passes through unchanged, and "ja-jp" ends up "enUS".
        val pattern = Pattern.compile("[a-z]{2}[-][A-Z]{2}")
        return when {
            pattern.matcher(value).matches() -> value.replace("-", "")
            else -> value
        }.let { if (it !in UserSessionStore.LanguageCodes.supportedModes) "enUS" else it }
    }

    // Turns a code like "zhTW" into a tag like "zh-TW", falling back to "en-US".
    fun toLanguageTag(value: String): String {
        // "zhCN" becomes "zh-CN"; a tag such as "zh-CN" passes through unchanged, and anything
        // unsupported ends up "en-US".
        val pattern = Pattern.compile("[a-z]{2}[A-Z]{2}")
        return when {
            pattern.matcher(value).matches() -> StringBuffer(value).insert(2, "-").toString()
            else -> value
        }.let { if (it !in UserSessionStore.LanguageTags.supportedTags) "en-US" else it }
    }

    fun signOut() {
        // Read before the language keys are removed, so listeners learn whether the locale
        // fallback differs from the signed-in choice.
        val oldLanguage = getLanguage2()
        LoginManager.getInstance().logOut()
        val options = GoogleSignInOptions.DEFAULT_SIGN_IN

        // Rebuild a copy of the default sign-in options.
        val options2 = GoogleSignInOptions.Builder(options).build()

        GoogleSignIn.getClient(application, options2).signOut()

        var editor = prefs.edit()
        editor.remove(UserSessionStore.KEY_AVATAR)
        editor.remove(UserSessionStore.KEY_USER_ID)
        editor.remove(UserSessionStore.KEY_NAME)
        editor.remove(UserSessionStore.KEY_LANGUAGE)
        editor.remove(UserSessionStore.KEY_LANGUAGE_TAG)
        editor.remove(UserSessionStore.KEY_DICTIONARY_MODE)
        editor.remove(UserSessionStore.KEY_EMAIL)
        editor.remove(UserSessionStore.KEY_BIRTHDAY)
        editor.remove(UserSessionStore.KEY_GENDER)
        editor.commit()

        val newLanguage = getLanguage2()
        val isLanguageChanged = oldLanguage != newLanguage

        // The event is posted before the language listeners run.
        BusRegistrar.post(ModeEvent(false))
        for (languageListener in languageListeners) {
            languageListener(isLanguageChanged)
        }
    }

    fun setBirthday(date: Date?) {
        var editor = prefs.edit()
        // A null date passes null to putString, which removes the birthday key.
        editor.putString(UserSessionStore.KEY_BIRTHDAY, date?.let { UserSessionStore.dateFormat.format(it) })
        editor.commit()
    }

    fun setDictionaryMode(value: String) {
        val editor = prefs.edit()
        editor.putString(UserSessionStore.KEY_DICTIONARY_MODE, value)
        editor.commit()
    }

    fun setGender(value: Int) {
        StreamType.checkValue(value, "value")
        val editor = prefs.edit()
        editor.putString(UserSessionStore.KEY_GENDER, StreamType.toGenderName(value))
        editor.commit()
    }

    /** The content language under the name the vocabulary's search step sends as its path, as the trending and history searches do. */
    fun getLanguageCode() = getLanguage2()

    /** The country of the content language's tag; the tag list's URL takes it after the language. */
    fun getCountry(): String = Locale.forLanguageTag(languageTag).country

    /** The content language as a property, as the profile and settings code read and write it. */
    var language: String
        get() = getLanguage2()
        @JvmName("language") set(value) = setLanguage(value)

    fun setAvatar(avatar: String?) {
        prefs.edit().putString(UserSessionStore.KEY_AVATAR, avatar).commit()
    }

    fun setLanguage(value: String) {
        val editor = prefs.edit()
        // Code and tag come from the same input, so "zh-TW" or "zhTW" both store "zhTW" and
        // "zh-TW".
        editor.putString(UserSessionStore.KEY_LANGUAGE, toLanguageCode(value))
        editor.commit()
        val editor2 = prefs.edit()
        editor2.putString(UserSessionStore.KEY_LANGUAGE_TAG, toLanguageTag(value))
        editor2.commit()
    }

    fun setName(name: String?) {
        val editor = prefs.edit()
        editor.putString(UserSessionStore.KEY_NAME, name)
        editor.commit()
    }

    @Suppress("SameParameterValue")
    fun login(
        avatar: String?,
        userId: Int,
        name: String,
        language: String,
        dictionaryMode: String,
        email: String,
        birthday: String?,
        gender: String?,
        isLinking: Boolean,
        loginSource: String
    ) {
        // Fields are committed one at a time; the event and listeners only run after the login
        // source is written.
        val editor = prefs.edit()
        editor.putString(UserSessionStore.KEY_AVATAR, avatar)
        editor.commit()

        setLanguage(language)
        setName(name)

        val editor2 = prefs.edit()
        editor2.putInt(UserSessionStore.KEY_USER_ID, userId)
        editor2.commit()

        val editor3 = prefs.edit()
        editor3.putString(UserSessionStore.KEY_EMAIL, email)
        editor3.commit()

        // An unparseable birthday leaves date null, so the stored birthday is removed rather than
        // kept.
        if (birthday != null) {
            var date: Date? = null
            try {
                date = UserSessionStore.dateFormat.parse(birthday)
            } catch (e: Exception) {
            }
            setBirthday(date)
        }
        if (gender != null) {
            // Any gender string other than "male", "female" or "other", such as "", maps to 1.
            setGender(
                when {
                    gender == "male" -> 2
                    gender == "female" -> 3
                    gender == "other" -> 4
                    else -> 1
                }
            )
        }

        setDictionaryMode(dictionaryMode)

        val editor5 = prefs.edit()
        editor5.putString(UserSessionStore.KEY_LOGIN_SOURCE, loginSource)
        editor5.commit()

        BusRegistrar.post(ModeEvent(true))
        for (loginListener in loginListeners) {
            loginListener(userId, isLinking)
        }
    }

    val email: String?
        get() = prefs.getString(UserSessionStore.KEY_EMAIL, null)

    /**
     * Returns 0 when absent; isLoggedIn checks presence, so a stored 0 still counts as logged in.
     */
    val userId: Int
        get() = prefs.getInt(UserSessionStore.KEY_USER_ID, 0)

    val loginSource: String?
        get() = prefs.getString(UserSessionStore.KEY_LOGIN_SOURCE, null)

    /** [name] under the name the login observer reads. */
    val displayName: String?
        get() = name

    val name: String?
        get() = prefs.getString(UserSessionStore.KEY_NAME, null)

    /**
     * These read the dictionary mode; the Content and Chinese-script checks below read the content
     * language.
     */
    fun isEnglish(): Boolean = getDictionaryMode().startsWith("en")

    fun isJapanese(): Boolean = getDictionaryMode().startsWith("ja")

    fun isJapaneseContent(): Boolean = getLanguage2().startsWith("ja")

    fun isChineseContent(): Boolean = getLanguage2().startsWith("zh")

    fun isSimplifiedChinese(): Boolean = getLanguage2().startsWith("zhCN")

    fun isTraditionalChinese(): Boolean = getLanguage2().startsWith("zhTW")

    fun isChinese(): Boolean = getDictionaryMode().startsWith("zh")

    /** The MimeTec block's names for the dictionary-mode checks its definition rows follow. */
    fun hasTwDefinition(): Boolean = isChinese()
    fun hasJpDefinition(): Boolean = isJapanese()
    fun hasEnDefinition(): Boolean = isEnglish()

    fun isChineseMode(): Boolean = getDictionaryMode().startsWith("zh")

    fun isLoggedIn(): Boolean = prefs.contains(UserSessionStore.KEY_USER_ID)

    fun isLogin(): Boolean = isLoggedIn()

    /** The dictionary modes offered follow the content language: Chinese content is the default. */
    fun isDefaultMode(): Boolean = isChineseContent()

    fun isJapaneseMode(): Boolean = isJapaneseContent()

    /**
     * Whether the user has the premium plan, which the review questions read. No plan is sold or
     * kept here (the app has no billing service to ask), so the user is a free user, as a billing
     * stand-in answers.
     */
    fun isPremium(): Boolean = false

    companion object {

        val KEY_AVATAR = CacheKeys.key("user_avatar")

        val KEY_USER_ID = CacheKeys.key("user_id")

        val KEY_NAME = CacheKeys.key("user_name")

        val KEY_LANGUAGE = CacheKeys.key("user_language")

        val KEY_LANGUAGE_TAG = CacheKeys.key("user_language_tag")

        val KEY_DICTIONARY_MODE = CacheKeys.key("user_dictionary_mode")

        val KEY_EMAIL = CacheKeys.key("user_email")

        val KEY_LOGIN_SOURCE = CacheKeys.key("user_login_source")

        val KEY_BIRTHDAY = CacheKeys.key("user_birthday")

        val KEY_GENDER = CacheKeys.key("user_gender")

        val dateFormat = SimpleDateFormat("yyyy-MM-dd")

        /** The profile's birthday format, the same as the stored one. */
        val birthdayFormat get() = dateFormat

        // Shifts every character back by three to undo the legacy encoding.
        fun decrypt(value: String): String {
            val sb = StringBuilder()
            for (element in value) {
                sb.append((element.toInt() - 3).toChar())
            }
            return sb.toString()
        }
    }

    /**
     * Each legacy value is stored through the current setters before its old key is removed.
     */
    init {
        // Migrate values stored under legacy keys.
        if (prefs.contains(CacheKeys.key("user_name_encrypt"))) {
            val encrypt = prefs.getString(CacheKeys.key("user_name_encrypt"), "")
            setName(decrypt(encrypt!!))

            val editor = prefs.edit()
            editor.remove(CacheKeys.key("user_name_encrypt"))
            editor.commit()
        }
        if (prefs.contains(CacheKeys.key("user_email_encrypt"))) {
            val encrypt = prefs.getString(CacheKeys.key("user_email_encrypt"), "")
            val email = decrypt(encrypt!!)

            var editor2 = prefs.edit()
            editor2.putString(UserSessionStore.KEY_EMAIL, email)
            editor2.commit()

            editor2 = prefs.edit()
            editor2.remove(CacheKeys.key("user_email_encrypt"))
            editor2.commit()
        }
        if (prefs.contains(CacheKeys.key("user_content_language"))) {
            val language = prefs.getString(CacheKeys.key("user_content_language"), "")
            // setLanguage normalises the legacy value, so an unsupported one becomes "enUS" and
            // "en-US".
            setLanguage(language!!)

            val editor3 = prefs.edit()
            editor3.remove(CacheKeys.key("user_content_language"))
            editor3.commit()
        }
        if (CacheKeys.key("user_dictionary_mode") != UserSessionStore.KEY_DICTIONARY_MODE
                && prefs.contains(CacheKeys.key("user_dictionary_mode"))) {
            val mode = prefs.getString(CacheKeys.key("user_dictionary_mode"), "")
            setDictionaryMode(mode!!)

            val editor3 = prefs.edit()
            editor3.remove(CacheKeys.key("user_dictionary_mode"))
            editor3.commit()
        }
    }
}
