/*
 * Describes, as nested immutable records, the payload for creating a dynamic link: a project name
 * plus a body holding link details and a suffix option. Each property's @FieldAlias names its key,
 * which here always matches the property name. Callers build it from the inside out, ending with
 * Data and then the outer wrapper.
 */
package app.dynamiclink

import app.annotations.FieldAlias

data class DynamicLinkCreatorData(
    @FieldAlias("data") val data: Data
) {
    /**
     * The primary constructor is private, so callers cannot pass the project value; instances come
     * from the secondary constructor.
     */
    data class Data private constructor(
        @FieldAlias("project") private val project: String,
        @FieldAlias("body") val body: Body
    ) {
        /**
         * Fixes project to one name, so only the body varies between instances.
         */
        constructor(body: Body) : this("exampleapp", body)

        data class Body(
            @FieldAlias("dynamicLinkInfo") val dynamicLinkInfo: DynamicLinkInfo,
            @FieldAlias("suffix") val suffix: Suffix
        ) {
            data class DynamicLinkInfo(
                @FieldAlias("link") val link: String,
                @FieldAlias("domainUriPrefix") val domainUriPrefix: String,
                @FieldAlias("analyticsInfo") val analyticsInfo: AnalyticsInfo,
                @FieldAlias("androidInfo") val androidInfo: AndroidInfo,
                @FieldAlias("iosInfo") val iosInfo: IosInfo
            ) {
                data class AndroidInfo(
                    @FieldAlias("androidPackageName") val androidPackageName: String
                )

                data class IosInfo(
                    @FieldAlias("iosAppStoreId") val iosAppStoreId: String,
                    @FieldAlias("iosBundleId") val iosBundleId: String
                )

                data class AnalyticsInfo(
                    @FieldAlias("googlePlayAnalytics") val googlePlayAnalytics: GooglePlayAnalytics
                ) {
                    /**
                     * Each UTM field is nullable, so any of them may be left unset.
                     */
                    data class GooglePlayAnalytics(
                        @FieldAlias("utmSource") val utmSource: String?,
                        @FieldAlias("utmMedium") val utmMedium: String?,
                        @FieldAlias("utmCampaign") val utmCampaign: String?
                    )
                }
            }

            // Suffix() with no argument gets option SHORT.
            data class Suffix(
                @FieldAlias("option") val option: String = "SHORT"
            )
        }
    }
}
