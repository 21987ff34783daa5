/*
 * Holds one integer, supportCaseLinkingVersion, and bases equality, hashing and its text form on
 * that value alone; CapabilitiesCompanion supplies the serializer.
 */
package app.api;

public final class Capabilities {

    public static final CapabilitiesCompanion Companion = new CapabilitiesCompanion();
    public final int supportCaseLinkingVersion;

    // Bit 0 of seenFields tells whether the value was present; if not, it defaults to 0.
    public Capabilities(int seenFields, int supportCaseLinkingVersion) {
        // Only bit 0 is checked: seenFields 0 with value 5 gives 0, while seenFields 1 or 3 keeps
        // 5.
        if ((seenFields & 1) == 0) {
            this.supportCaseLinkingVersion = 0;
            return;
        }
        this.supportCaseLinkingVersion = supportCaseLinkingVersion;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Capabilities)) {
            return false;
        }
        // Agrees with hashCode, which also looks only at the version.
        return this.supportCaseLinkingVersion == ((Capabilities) obj).supportCaseLinkingVersion;
    }

    @Override
    public final int hashCode() {
        return java.lang.Integer.hashCode(this.supportCaseLinkingVersion);
    }

    @Override
    public final String toString() {
        return app.actions.FormatUtil.wrap(this.supportCaseLinkingVersion, "Capabilities(support_case_linking_version=", ")");
    }
}
