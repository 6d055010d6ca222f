/*
 * Turns names into fixed-length MD5 hex keys, converts text to and from URL form encoding, splits
 * query strings into maps and colours a word's matches in text. Every key alias returns the same
 * md5 result, so one input gives equal keys under any of these names.
 */
package app.core3

import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import java.net.URLDecoder
import java.net.URLEncoder
import java.security.MessageDigest

/**
 * Keys for caches, preferences and extras (an MD5 hex of the name), URL encoding and query parsing.
 */
object CacheKeys {
    /**
     * Digests the UTF-8 bytes and prints each byte as two lowercase hex digits. A negative byte
     * such as -1 becomes ff, and every key is 32 characters long.
     */
    @JvmStatic
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    @JvmStatic fun key(name: String) = md5(name)
    @JvmStatic fun build(name: String) = md5(name)
    @JvmStatic fun buildKey(name: String) = md5(name)
    @JvmStatic fun buildKeyPart(name: String) = md5(name)
    @JvmStatic fun hash(name: String) = md5(name)
    @JvmStatic fun hashKey(name: String) = md5(name)
    @JvmStatic fun keyFor(name: String) = md5(name)
    @JvmStatic fun fileName(name: String) = md5(name)

    /**
     * Uses form encoding: a space becomes +, and unescape turns + back into a space. A malformed %
     * escape makes unescape throw.
     */
    @JvmStatic fun encode(text: String): String = URLEncoder.encode(text, "UTF-8")
    @JvmStatic fun encodeKey(text: String): String = encode(text)

    @JvmStatic fun unescape(text: String): String = URLDecoder.decode(text, "UTF-8")
    @JvmStatic fun normalize(text: String): String = unescape(text)
    @JvmStatic fun sanitizeUrl(text: String): String = unescape(text)

    /** The name=value pairs after the '?' (or of the whole text when it has none). */
    @JvmStatic
    fun parseQuery(text: String): HashMap<String, String> {
        val map = HashMap<String, String>()
        // For a?x=1&y&z=2=3 the map holds x=1, y as empty and z=2=3. Values stay encoded, and a
        // repeated name keeps its last value.
        text.substringAfter('?').split('&').filter { it.isNotEmpty() }.forEach {
            map[it.substringBefore('=')] = it.substringAfter('=', "")
        }
        return map
    }

    @JvmStatic fun parseQueryParams(url: String) = parseQuery(url)
    @JvmStatic fun query(url: String) = parseQuery(url)

    /** [text] with every occurrence of [word] (any case) in [color]. */
    @JvmStatic
    fun create(text: String, word: String, color: Int): CharSequence {
        val spannable = SpannableString(text)
        var index = text.indexOf(word, ignoreCase = true)
        // The empty-word check stops the loop, since indexOf with an empty word would match at the
        // same index forever. Matches do not overlap, so aa in aaa is coloured once.
        while (word.isNotEmpty() && index >= 0) {
            spannable.setSpan(ForegroundColorSpan(color), index, index + word.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            index = text.indexOf(word, index + word.length, ignoreCase = true)
        }
        return spannable
    }
}

fun String.toCacheKey(): String = CacheKeys.md5(this)
