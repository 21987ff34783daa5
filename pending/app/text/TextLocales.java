/*
 * Turns a list of locale wrappers into an Android LocaleList, keeping the list's order. One method
 * wraps the result in a LocaleSpan and the other sets it on a text paint object. The shared
 * INSTANCE holds no state.
 */
package app.text;

import android.os.LocaleList;
import android.text.style.LocaleSpan;

import app.locale.b_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

import app.compose.lambda.e_2;

import r6.p_2;

public final class TextLocales {
    public static final TextLocales INSTANCE = new TextLocales();

    /**
     * Each item must be a j2.a_2 whose field a is a Locale, or toArray throws ArrayStoreException.
     * LocaleList also rejects null and repeated locales. An empty input gives an empty LocaleList.
     */
    public final Object toLocaleSpan(b_2 localeTagList) {
        // The result of p_2.V only sets the list's starting capacity; the list still grows to fit
        // every item.
        int size = p_2.V(localeTagList, 10);
        ArrayList platformLocales = new ArrayList(size);
        for (Object item : localeTagList) {
            platformLocales.add(((j2.a_2) item).a);
        }
        Object[] array = platformLocales.toArray(new Locale[0]);
        Locale[] locales = (Locale[]) array;
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList((Locale[]) localesCopy);
        return new LocaleSpan(localeList);
    }

    /**
     * Runs the same conversion as toLocaleSpan, but hands the LocaleList to
     * textPaint.setTextLocales instead of a new span.
     */
    public final void applyTextLocales(e_2 textPaint, b_2 localeTagList) {
        int size = p_2.V(localeTagList, 10);
        ArrayList platformLocales = new ArrayList(size);
        for (Object item : localeTagList) {
            platformLocales.add(((j2.a_2) item).a);
        }
        Object[] array = platformLocales.toArray(new Locale[0]);
        Locale[] locales = (Locale[]) array;
        Locale[] localesCopy = Arrays.copyOf(locales, locales.length);
        LocaleList localeList = new LocaleList((Locale[]) localesCopy);
        textPaint.setTextLocales(localeList);
    }
}
