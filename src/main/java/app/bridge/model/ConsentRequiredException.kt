/*
 * Security exception whose message names the label of the required consent type.
 */
package app.bridge.model

import app.support.ConsentType

class ConsentRequiredException(type: ConsentType) : SecurityException(
    "Consent required before using ${type.label}."
)
