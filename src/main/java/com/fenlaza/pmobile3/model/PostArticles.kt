/*
 * Holds a post that Gson fills from JSON keys named in the SerializedName annotations, and lets it
 * be passed between Android components through a Parcel. The Parcel constructor reads values in
 * exactly the order writeToParcel writes them. Nested PostMetaArticles and AnalystImageModel
 * values are handed to those types' own writeToParcel and CREATOR. Any field added or reordered on
 * one side must be mirrored on the other, or later reads land on the wrong values.
 */
package com.fenlaza.pmobile3.model

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PostArticles(
    @field:SerializedName("id")
    var id: Int? = null,

    @field:SerializedName("postContent")
    var postContent: String? = null,

    @field:SerializedName("postDate")
    var postDate: String? = null,

    @field:SerializedName("postExcerpt")
    var postExcerpt: String? = null,

    @field:SerializedName("postMeta")
    var postMeta: ArrayList<PostMetaArticles>? = null,

    @field:SerializedName("postModified")
    var postModified: String? = null,

    @field:SerializedName("postName")
    var postName: String? = null,

    @field:SerializedName("postTitle")
    var postTitle: String? = null,

    @field:SerializedName("category")
    var category: ArrayList<String>? = null,

    @field:SerializedName("featuredImage")
    var featuredImage: AnalystImageModel? = null,

    @field:SerializedName("products")
    var products: ArrayList<String>? = null
): Parcelable {
    // Nullable values are preceded by a 0/1 presence flag
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) {
            null
        } else {
            // The element count follows the presence flag; for example, a two-item list is written
            // as 1, 2 and then the two entries.
            val size = parcel.readInt()
            val list = ArrayList<PostMetaArticles>(size)
            for (i in 0 until size) {
                // Each entry is rebuilt by PostMetaArticles' own creator, so its read order must
                // match its writeToParcel.
                list.add(PostMetaArticles.CREATOR.createFromParcel(parcel))
            }
            list
        },
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.createStringArrayList(),
        if (parcel.readInt() != 0) AnalystImageModel.CREATOR.createFromParcel(parcel) else null,
        parcel.createStringArrayList()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the var property into a local lets Kotlin smart-cast it to non-null below.
        val id = this.id
        if (id == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(id)
        }
        parcel.writeString(postContent)
        parcel.writeString(postDate)
        parcel.writeString(postExcerpt)
        val postMeta = this.postMeta
        if (postMeta == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(postMeta.size)
            for (articles in postMeta) {
                articles.writeToParcel(parcel, flags)
            }
        }
        parcel.writeString(postModified)
        parcel.writeString(postName)
        parcel.writeString(postTitle)
        // writeStringList pairs with createStringArrayList in the constructor, and a null list
        // comes back as null.
        parcel.writeStringList(category)
        val featuredImage = this.featuredImage
        if (featuredImage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The image data follows flag 1 directly, matching the constructor's readInt() != 0
            // check.
            featuredImage.writeToParcel(parcel, flags)
        }
        parcel.writeStringList(products)
    }

    /**
     * Returns 0 because no file descriptors are written to the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion is named CREATOR so Android finds the static CREATOR field it needs to rebuild
     * instances.
     */
    companion object CREATOR : Parcelable.Creator<PostArticles> {
        override fun createFromParcel(parcel: Parcel): PostArticles {
            return PostArticles(parcel)
        }

        override fun newArray(size: Int): Array<PostArticles?> {
            return arrayOfNulls(size)
        }
    }
}
