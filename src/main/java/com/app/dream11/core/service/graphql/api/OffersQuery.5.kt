/*
 * Converts the GraphQL response of the operation named "Offers" into Kotlin data classes and back
 * again. Each nested type keeps a private RESPONSE_FIELDS array. Its companion invoke reads fields
 * from a ResponseReader by index into that array, and marshaller writes them back with the same
 * indexes, so reads and writes must follow the same field order. Mapper wraps invoke as a
 * ResponseFieldMapper. Asset works out its concrete kind through type-conditioned fragments, while
 * Banner and Company each read a list of nested objects.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.Query
import com.apollographql.apollo.api.ResponseField
import com.app.dream11.core.service.graphql.api.type.FeedBannerType
import o.Marshaller
import o.Operation
import o.OperationName
import o.ResponseFieldMapper
import o.ResponseReader

class OffersQuery : Query<OffersQuery.Data, OffersQuery.Data, Operation.Variables> {
  data class Asset(
    val __typename: String = "Asset",
    val asImage: AsImage?,
    val asGIF: AsGIF?,
    val asVideo: AsVideo?,
  ) {
    companion object {
      // One fragment field per asset type the server may send.
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("Image"))
	      )),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("GIF"))
	      )),
	      ResponseField.forFragment("__typename", "__typename", listOf(
		      ResponseField.Condition.typeCondition(arrayOf("Video"))
	      ))
      )

      /**
       * __typename is read with !!, so a missing value throws before any fragment is tried. Each
       * fragment read uses the type condition at index 1, 2 or 3, and because the fields are
       * nullable, a fragment that is absent for this typename stays null.
       */
      operator fun invoke(reader: ResponseReader): Asset {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val asImage = reader.readFragment<AsImage>(RESPONSE_FIELDS[1]) { reader ->
          AsImage.invoke(reader)
        }
        val asGIF = reader.readFragment<AsGIF>(RESPONSE_FIELDS[2]) { reader ->
          AsGIF.invoke(reader)
        }
        val asVideo = reader.readFragment<AsVideo>(RESPONSE_FIELDS[3]) { reader ->
          AsVideo.invoke(reader)
        }
        return Asset(
	        __typename = __typename,
	        asImage = asImage,
	        asGIF = asGIF,
	        asVideo = asVideo
        )
      }

      fun Mapper(): ResponseFieldMapper<Asset> = ResponseFieldMapper {
        invoke(it)
      }
    }

    /**
     * The fragment writes follow the same Image, GIF, Video order as invoke. A fragment that is
     * absent passes a null marshaller to writeFragment.
     */
    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeFragment(asImage?.marshaller())
      it.writeFragment(asGIF?.marshaller())
      it.writeFragment(asVideo?.marshaller())
    }
  }

  interface AssetAsset {
    fun marshaller(): Marshaller
  }

  data class Banner(
    val __typename: String = "Banner",
    val type: FeedBannerType,
    val data: List<Data1>,
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forEnum("type", "type", null, false, null),
	      ResponseField.forList("data", "data", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Banner {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        // The raw enum string must be non-null because of the !!. FeedBannerType.safeValueOf then
        // turns it into the typed value.
        val type =
	        FeedBannerType.safeValueOf(reader.readString(RESPONSE_FIELDS[1])!!)
        // The outer !! rejects a null list, and map { it!! } rejects any null element, so data
        // never holds nulls. For example, a response list of three objects yields three Data1
        // values in the same order.
        val data =
		        reader.readList<Data1>(RESPONSE_FIELDS[2]) { reader ->
			        reader.readObject<Data1> { reader ->
	          Data1.invoke(reader)
          }
        }!!.map { it!! }
        return Banner(
	        __typename = __typename,
	        type = type,
	        data = data
        )
      }

      fun Mapper(): ResponseFieldMapper<Banner> = ResponseFieldMapper {
        invoke(it)
      }
    }

    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      // The enum is written back as rawValue, the same string form that safeValueOf parses when
      // reading.
      it.writeString(RESPONSE_FIELDS[1], type.rawValue)
      // Each element is written as a nested object through its own marshaller, which keeps the
      // list order.
      it.writeList(RESPONSE_FIELDS[2], data) { value, listItemWriter ->
        value?.forEach { value ->
	        listItemWriter.writeObject(value.marshaller())
        }
      }
    }
  }

  data class Company(
    val __typename: String = "CompanyDetails",
    val name: String,
    val logo: List<Logo>,
    val hexCode: String,
  ) {
    companion object {
      private val RESPONSE_FIELDS = arrayOf(
	      ResponseField.forString("__typename", "__typename", null, false, null),
	      ResponseField.forString("name", "name", null, false, null),
	      ResponseField.forList("logo", "logo", null, false, null),
	      ResponseField.forString("hexCode", "hexCode", null, false, null)
      )

      operator fun invoke(reader: ResponseReader): Company {
        val __typename = reader.readString(RESPONSE_FIELDS[0])!!
        val name = reader.readString(RESPONSE_FIELDS[1])!!
        // This uses the same strict list handling as Banner.data. A null list or a null logo entry
        // throws instead of being dropped.
        val logo =
		        reader.readList<Logo>(RESPONSE_FIELDS[2]) { reader ->
			        reader.readObject<Logo> { reader ->
	          Logo.invoke(reader)
          }
        }!!.map { it!! }
        val hexCode = reader.readString(RESPONSE_FIELDS[3])!!
        return Company(
	        __typename = __typename,
	        name = name,
	        logo = logo,
	        hexCode = hexCode
        )
      }

      fun Mapper(): ResponseFieldMapper<Company> = ResponseFieldMapper {
        invoke(it)
      }
    }

    fun marshaller(): Marshaller = Marshaller {
      it.writeString(RESPONSE_FIELDS[0], __typename)
      it.writeString(RESPONSE_FIELDS[1], name)
      it.writeList(RESPONSE_FIELDS[2], logo) { value, listItemWriter ->
        value?.forEach { value ->
	        listItemWriter.writeObject(value.marshaller())
        }
      }
      // hexCode is at index 3 and is written after the list, which matches the read order in
      // invoke.
      it.writeString(RESPONSE_FIELDS[3], hexCode)
    }
  }

  companion object {
    /**
     * The operation is identified by the fixed name "Offers", which getOPERATION_NAME returns.
     */
    private val OPERATION_NAME: OperationName = object : OperationName {
      override fun name() = "Offers"
    }

    /**
     * Returns the QUERY_DOCUMENT string unchanged.
     */
    fun getQUERY_DOCUMENT(): String = QUERY_DOCUMENT

    fun getOPERATION_NAME(): OperationName = OPERATION_NAME
  }
}
