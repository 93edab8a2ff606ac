/*
 * Converts two nested objects of a GraphQL offers response, a logo and banner metadata, between
 * raw response data and typed Kotlin objects. Each model has a private RESPONSE_FIELDS array in
 * its companion. invoke reads those fields from a reader in array order, Mapper wraps invoke as a
 * reader callback, and marshaller writes the same fields back by the same indexes. Reading and
 * writing share these index positions, so they must change together.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import o.`ComponentActivity$2$1`
import o.`NestedScrollView$OnScrollChangeListener`
import o.onLaunch
import o.onRetainCustomNonConfigurationInstance
import o.onStateChanged

// This file holds part 7 of 9 of the OffersQuery class: the Logo and MetaData data holders with their
// companions, and the MetaDatumBannerMetaDataDetail interface. The members below are declared in other parts:
//   companion object with val QUERY_DOCUMENT: String and val OPERATION_NAME: onCreate
//   class AsBannerNewHome : MetaDatumBannerMetaDataDetail
//   class AsBannerSideNav : MetaDatumBannerMetaDataDetail
@Suppress("NAME_SHADOWING", "UNUSED_EXPRESSION", "LocalVariableName",
    "RedundantExplicitType", "LocalVariableType")
class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, onRetainCustomNonConfigurationInstance.values> {

    /**
     * Image data in which src is required, while height, width and type may be null when the
     * response omits them.
     */
    data class Logo(
		val __typename: String = "Artwork",
		val src: String,
		val height: Int?,
		val width: Int?,
		val type: String?
    ) {
        /**
         * Each write uses the RESPONSE_FIELDS entry of the same index. Height and width use the
         * same writer call as their integer field definitions, and the other fields use the string
         * call.
         */
        fun marshaller(): `ComponentActivity$2$1` {
            return `ComponentActivity$2$1` { writer ->
                writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
                writer.InstrumentAction(RESPONSE_FIELDS[1], src)
                writer.values(RESPONSE_FIELDS[2], height)
                writer.values(RESPONSE_FIELDS[3], width)
                writer.InstrumentAction(RESPONSE_FIELDS[4], type)
            }
        }

        companion object {
            /**
             * The fourth argument marks a field as nullable. __typename and src are false, so
             * invoke forces them with !!, and a response missing either one throws.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
		              ResponseField.InstrumentAction.`HaptikSDK$a`("__typename", "__typename", null, false, null),
                          ResponseField.InstrumentAction.`HaptikSDK$a`("src", "src", null, false,
		              null),
                          ResponseField.InstrumentAction.values("height", "height", null, true, null),
                          ResponseField.InstrumentAction.values("width", "width", null, true, null),
                          ResponseField.InstrumentAction.`HaptikSDK$a`("type", "type", null, true, null))

            /**
             * The "Artwork" default for __typename never applies here, because the value read from
             * the response is always passed in.
             */
            operator fun invoke(reader: onStateChanged): Logo {
                val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
                val src = reader.valueOf(RESPONSE_FIELDS[1])!!
                val height = reader.values(RESPONSE_FIELDS[2])
                val width = reader.values(RESPONSE_FIELDS[3])
                val type = reader.valueOf(RESPONSE_FIELDS[4])
                return Logo(
                    __typename = __typename,
                    src = src,
                    height = height,
                    width = width,
                    type = type
                )
            }

            fun Mapper(): onLaunch<Logo> {
                return onLaunch { reader ->
                    invoke(reader) }
            }
        }
    }

    data class MetaData(
		val __typename: String = "BannerMetaDataDetails",
		val asBannerSideNav: AsBannerSideNav?,
		val asBannerNewHome: AsBannerNewHome?
    ) {
        fun marshaller(): `ComponentActivity$2$1` {
            return `ComponentActivity$2$1` { writer ->
                writer.InstrumentAction(RESPONSE_FIELDS[0], __typename)
                // An absent fragment passes a null marshaller instead of being skipped.
                writer.InstrumentAction(asBannerSideNav?.marshaller())
                writer.InstrumentAction(asBannerNewHome?.marshaller())
            }
        }

        companion object {
            /**
             * Entries 1 and 2 both reuse the response name __typename. Each carries a condition
             * listing one type name, BannerSideNav or BannerNewHome, which ties it to the matching
             * fragment class.
             */
            private val RESPONSE_FIELDS: Array<ResponseField> = arrayOf(
		              ResponseField.InstrumentAction.`HaptikSDK$a`("__typename", "__typename", null, false, null),
		              ResponseField.InstrumentAction.InstrumentAction("__typename", "__typename",
		                  `NestedScrollView$OnScrollChangeListener`.`$values`(ResponseField.values.InstrumentAction.valueOf(arrayOf("BannerSideNav")))),
		              ResponseField.InstrumentAction.InstrumentAction("__typename", "__typename",
		                  `NestedScrollView$OnScrollChangeListener`.`$values`(ResponseField.values.InstrumentAction.valueOf(arrayOf("BannerNewHome")))))

            operator fun invoke(reader: onStateChanged): MetaData {
                val __typename = reader.valueOf(RESPONSE_FIELDS[0])!!
                // Each fragment is built from a nested reader by its class's invoke. Both results
                // are nullable, so either fragment may be missing from the returned MetaData.
                val asBannerSideNav = reader.`$values`<AsBannerSideNav>(RESPONSE_FIELDS[1]){
			reader ->
			AsBannerSideNav(reader) }
                val asBannerNewHome = reader.`$values`<AsBannerNewHome>(RESPONSE_FIELDS[2]){
			reader ->
			AsBannerNewHome(reader) }
                return MetaData(
                    __typename = __typename,
                    asBannerSideNav = asBannerSideNav,
                    asBannerNewHome = asBannerNewHome
                )
            }

            fun Mapper(): onLaunch<MetaData> {
                return onLaunch { reader ->
                    invoke(reader) }
            }
        }
    }

    /**
     * Gives a fragment type the same marshaller signature that Logo and MetaData expose.
     */
    interface MetaDatumBannerMetaDataDetail {
        fun marshaller(): `ComponentActivity$2$1`
    }

}
