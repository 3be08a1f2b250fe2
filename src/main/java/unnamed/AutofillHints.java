/*
 * Defines autofill hint objects for a fixed set of field kinds, built through
 * AutofillHintFactory.create when the class is first initialized. Only the password, email address
 * and phone number hints are kept as public constants. The remaining create results are discarded,
 * so any effect they have comes from inside the factory.
 */
package unnamed;

import androidx.compose.ui.autofill.ContentType;

public final class AutofillHints {
    /**
     * Singleton instance; the hints themselves live in the static fields, not on the instance.
     */
    public static final AutofillHints INSTANCE = new AutofillHints();
    public static final ContentType PASSWORD;
    public static final ContentType EMAIL_ADDRESS;
    public static final ContentType PHONE_NUMBER;

    static {
        // The calls run in this order during static initialization, so PASSWORD, EMAIL_ADDRESS and
        // PHONE_NUMBER are all assigned before initialization of the class completes and other
        // code can read them.
        AutofillHintFactory.create("username");
        PASSWORD = AutofillHintFactory.create("password");
        EMAIL_ADDRESS = AutofillHintFactory.create("emailAddress");
        AutofillHintFactory.create("newUsername");
        AutofillHintFactory.create("newPassword");
        AutofillHintFactory.create("postalAddress");
        AutofillHintFactory.create("postalCode");
        AutofillHintFactory.create("creditCardNumber");
        AutofillHintFactory.create("creditCardSecurityCode");
        AutofillHintFactory.create("creditCardExpirationDate");
        AutofillHintFactory.create("creditCardExpirationMonth");
        AutofillHintFactory.create("creditCardExpirationYear");
        AutofillHintFactory.create("creditCardExpirationDay");
        AutofillHintFactory.create("addressCountry");
        AutofillHintFactory.create("addressRegion");
        AutofillHintFactory.create("addressLocality");
        AutofillHintFactory.create("streetAddress");
        AutofillHintFactory.create("extendedAddress");
        AutofillHintFactory.create("extendedPostalCode");
        AutofillHintFactory.create("personName");
        AutofillHintFactory.create("personGivenName");
        AutofillHintFactory.create("personFamilyName");
        AutofillHintFactory.create("personMiddleName");
        AutofillHintFactory.create("personMiddleInitial");
        AutofillHintFactory.create("personNamePrefix");
        AutofillHintFactory.create("personNameSuffix");
        // PHONE_NUMBER is taken from the middle of the list; the neighbouring phone-related names
        // are created but not stored.
        PHONE_NUMBER = AutofillHintFactory.create("phoneNumber");
        AutofillHintFactory.create("phoneNumberDevice");
        AutofillHintFactory.create("phoneCountryCode");
        AutofillHintFactory.create("phoneNational");
        AutofillHintFactory.create("gender");
        AutofillHintFactory.create("birthDateFull");
        AutofillHintFactory.create("birthDateDay");
        AutofillHintFactory.create("birthDateMonth");
        AutofillHintFactory.create("birthDateYear");
        AutofillHintFactory.create("smsOTPCode");
    }
}
