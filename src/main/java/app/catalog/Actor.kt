/*
 * Carries an actor's id and preview URL through Android parcels, with value equality over both
 * fields. ActorCreator rebuilds an instance from the two strings that writeToParcel writes.
 */
package app.catalog

import android.os.Parcel
import android.os.Parcelable

class Actor(
    val id: String,
    val previewUrl: String
) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Writes id and then previewUrl. ActorCreator reads them back in that same order, so
     * reordering either side would swap the two fields.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(previewUrl)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<Actor> = ActorCreator()
    }

    override fun toString(): String {
        return "Actor(id=$id, previewUrl=$previewUrl)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Actor) return false
        if (id != other.id) return false
        if (previewUrl != other.previewUrl) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + previewUrl.hashCode()
        return result
    }

    class ActorCreator : Parcelable.Creator<Actor> {
        override fun createFromParcel(parcel: Parcel): Actor {
            // Each readString()!! throws if the parcel holds null at that position, because both
            // fields are non-null.
            return Actor(
                id = parcel.readString()!!,
                previewUrl = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Actor?> {
            return arrayOfNulls(size)
        }
    }
}
