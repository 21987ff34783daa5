package androidx.room;

import com.google.i18n.phonenumbers.MetadataLoader;

/**
 * Stand-in: libphonenumber's MetadataSourceImpl under the name R8 gave it (app.voice.PhoneNumbers);
 * it keeps the loader that h6.d_2 builds the real PhoneNumberUtil from.
 */
public final class d_2 {
    public final MetadataLoader loader;

    /**
     * Only the loader is kept here; libphonenumber's MetadataSourceImpl also uses the file-name
     * provider and the parser.
     */
    public d_2(Object fileNameProvider, Object loader, Object parser) {
        this.loader = (MetadataLoader) loader;
    }
}
