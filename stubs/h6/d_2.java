package h6;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;
import java.util.List;
import java.util.Map;

/**
 * Stand-in: libphonenumber's PhoneNumberUtil under the name R8 gave it (app.voice.PhoneNumbers
 * calls it); each member hands on to the real library.
 */
public final class d_2 {
    /** The shared instance (PhoneNumberUtil.instance). */
    public static d_2 u;

    private final PhoneNumberUtil util;

    /**
     * The regions map is ignored; createInstance uses the library's built-in map, unlike the real
     * constructor, which takes it.
     */
    public d_2(androidx.room.d_2 source, Map<Integer, List<String>> regions) {
        // The real constructor is package-private; createInstance builds the same util from the loader.
        util = PhoneNumberUtil.createInstance(source.loader);
    }

    /** parse(number, "SE"): R8 folded the default region in; Swedish numbers may start with 0. */
    public Number o(String number) throws c_2 {
        try {
            return new Number(util.parse(number, "SE"));
        } catch (NumberParseException e) {
            throw new c_2(e);
        }
    }

    /** isValidNumber */
    public boolean j(Number number) {
        return util.isValidNumber(number.number);
    }

    /** format(number, E164) */
    public String c(Number number) {
        return util.format(number.number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Phonenumber.PhoneNumber; d is hasExtension(). */
    public static final class Number {
        public final Phonenumber.PhoneNumber number;
        public final boolean d;

        Number(Phonenumber.PhoneNumber number) {
            this.number = number;
            this.d = number.hasExtension();
        }
    }
}
