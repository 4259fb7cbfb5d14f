// Stand-in for com.salesforce.marketingcloud.sfmcsdk.components.identity.Identity of the Salesforce
// Marketing Cloud SDK (com.salesforce.marketingcloud:marketingcloudsdk), not served by Maven Central:
// who the user is. The profile id is the contact key of the device registration.
package com.salesforce.marketingcloud.sfmcsdk.components.identity;

import com.salesforce.marketingcloud.registration.RegistrationManager;

import java.util.Map;

public class Identity {

    private final RegistrationManager registration;

    public Identity(RegistrationManager registration) {
        this.registration = registration;
    }

    public void setProfileId(String profileId) {
        registration.setContactKey(profileId);
    }

    public void setProfileAttributes(Map<String, String> attributes) {
        registration.setAttributes(attributes);
    }
}
