/*
 * Builds the form parameters for a social-provider token request as a string map, filling fixed
 * fields from the given view model, provider and access token at construction. Each analytics
 * field from coreAnalyticsParameter is added only when it is non-null and non-empty, so an absent
 * value leaves its key out rather than sending a blank.
 */
package app.data.fetch

class AuthParams(model: BaseAuthViewModel, provider: String, accessToken: String) : HashMap<String, String>() {
    init {
        this.put("client_id", model.languageCode)
        this.put("client_secret", model.clientSecret)
        this.put("grant_type", "social")
        this.put("provider", provider)
        this.put("access_token", accessToken)
        this.put("content_language", model.coreUserInfo.language2)
        this.put("platform", "Android")
        // isNullOrEmpty rules out null first, which is what lets the following !! pass without
        // throwing.
        if (!model.coreAnalyticsParameter.utmSource.isNullOrEmpty()) {
            this.put("utm_source", model.coreAnalyticsParameter.utmSource!!)
        }
        if (!model.coreAnalyticsParameter.utmMedium.isNullOrEmpty()) {
            this.put("utm_medium", model.coreAnalyticsParameter.utmMedium!!)
        }
        if (!model.coreAnalyticsParameter.utmCampaign.isNullOrEmpty()) {
            this.put("utm_campaign", model.coreAnalyticsParameter.utmCampaign!!)
        }
        if (!model.coreAnalyticsParameter.utmTerm.isNullOrEmpty()) {
            this.put("utm_term", model.coreAnalyticsParameter.utmTerm!!)
        }
        if (!model.coreAnalyticsParameter.utmContent.isNullOrEmpty()) {
            this.put("utm_content", model.coreAnalyticsParameter.utmContent!!)
        }
        if (!model.coreAnalyticsParameter.referrer.isNullOrEmpty()) {
            this.put("referrer", model.coreAnalyticsParameter.referrer!!)
        }
    }
}
