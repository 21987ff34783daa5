package j6;

import com.google.i18n.phonenumbers.metadata.DefaultMetadataDependenciesProvider;

/**
 * Stand-in: libphonenumber's DefaultMetadataDependenciesProvider under the name R8 gave it
 * (app.voice.PhoneNumbers): d the instance, a the parser, b the loader, c the file name provider.
 */
public final class a_2 {
    public static final a_2 d = new a_2(DefaultMetadataDependenciesProvider.getInstance());

    public final Object a;
    public final Object b;
    public final Object c;

    private a_2(DefaultMetadataDependenciesProvider provider) {
        a = provider.getMetadataParser();
        b = provider.getMetadataLoader();
        c = provider.getPhoneNumberMetadataFileNameProvider();
    }
}
