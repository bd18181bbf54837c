/*
 * Request whose "uuid" field is the SHA-256 hash of the stored user id, computed when constructed.
 */
package unnamed

import com.google.gson.annotations.SerializedName
import com.fenlaza.pmobile3.extensions.hashSha256
import com.fenlaza.pmobile3.local.PrefUser
import com.fenlaza.pmobile3.network.request.BaseGamificationPartMapRequest

open class HintRequest (
        @SerializedName("uuid")
        val uuid: String = PrefUser.getUserId().hashSha256()
) : BaseGamificationPartMapRequest()
