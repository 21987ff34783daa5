package m8;

import com.google.i18n.phonenumbers.CountryCodeToRegionCodeMap;
import java.util.List;
import java.util.Map;

/** Stand-in: the R8 merge class m8.e_2, here only libphonenumber's country-code map (app.voice.PhoneNumbers). */
public final class e_2 {
    public static Map<Integer, List<String>> t() {
        return CountryCodeToRegionCodeMap.getCountryCodeToRegionCodeMap();
    }
}
