/*
 * Recipe is the domain model for a recipe and writes itself into an Android Parcel by hand.
 * writeToParcel appends the fields in declaration order, and RecipeCreator.createFromParcel reads
 * them back in exactly that order, so the two must always change together. The optional step count
 * and the nullable credit and video are each preceded by a 1 or 0 int. Lists are preceded by their
 * size. The companion's CREATOR hands the creator to the Android framework.
 */
package dk.meldenia.coopplus.recipes.domain

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import dk.meldenia.coopplus.recipes.model.Metrics

@Keep
data class Recipe(
    val id: String,
    val title: String,
    val isFavorite: Boolean,
    val recipeBy: RecipeCredit?,
    val persons: Int,
    val recipeDoneText: String,
    val introduction: String,
    val stepCount: Int?,
    val steps: List<RecipeStep>,
    val doneImageUrl: Uri?,
    val tips: String?,
    val imageUrl: Uri?,
    val ingredientGroups: List<RecipeIngredientsGroup>,
    val tags: List<RecipeTag>,
    val owner: String,
    val metrics: Metrics,
    val chefIconUrl: String?,
    val chefImageUrl: String?,
    val video: RecipeVideo?,
    val isCreatedFromSimpleModel: Boolean,
    val addToBasketEnabled: Boolean
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Recipe> = RecipeCreator()
    }

    class RecipeCreator : Parcelable.Creator<Recipe> {
        /**
         * Each read must mirror the matching write in writeToParcel. The !! on required strings
         * throws if a null string is read at that position.
         */
        override fun createFromParcel(parcel: Parcel): Recipe {
            return Recipe(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                if (parcel.readInt() != 0) RecipeCredit.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt(),
                parcel.readString()!!,
                parcel.readString()!!,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                mutableListOf<RecipeStep>().apply {
                    // readInt() runs once, when the range is built, so the count written before
                    // the steps bounds the loop. For example, a stored 3 reads exactly three step
                    // records.
                    for (i in 0 until parcel.readInt()) {
                        add(RecipeStep.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readParcelable(Recipe::class.java.classLoader),
                parcel.readString(),
                parcel.readParcelable(Recipe::class.java.classLoader),
                mutableListOf<RecipeIngredientsGroup>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RecipeIngredientsGroup.CREATOR.createFromParcel(parcel))
                    }
                },
                mutableListOf<RecipeTag>().apply {
                    for (i in 0 until parcel.readInt()) {
                        add(RecipeTag.CREATOR.createFromParcel(parcel))
                    }
                },
                parcel.readString()!!,
                Metrics.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) RecipeVideo.CREATOR.createFromParcel(parcel) else null,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<Recipe?> = arrayOfNulls(size)
    }

    /**
     * Booleans become 1 or 0. Nested objects are written with flags 0, while the two Uri values
     * pass the caller's flags through writeParcelable.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(title)
        parcel.writeInt(if (isFavorite) 1 else 0)
        // The presence flag comes first: 1 followed by the credit, or just 0. The reader uses this
        // flag to decide whether to build a RecipeCredit.
        if (recipeBy != null) {
            parcel.writeInt(1)
            recipeBy.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(persons)
        parcel.writeString(recipeDoneText)
        parcel.writeString(introduction)
        if (stepCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(stepCount)
        } else {
            parcel.writeInt(0)
        }
        // The count comes before the elements, so three steps are written as 3 followed by three
        // step records.
        parcel.writeInt(steps.size)
        for (step in steps) {
            step.writeToParcel(parcel, 0)
        }
        parcel.writeParcelable(doneImageUrl, flags)
        // writeString accepts null directly, so tips and the chef strings need no presence flag.
        parcel.writeString(tips)
        parcel.writeParcelable(imageUrl, flags)
        parcel.writeInt(ingredientGroups.size)
        for (group in ingredientGroups) {
            group.writeToParcel(parcel, 0)
        }
        parcel.writeInt(tags.size)
        for (tag in tags) {
            tag.writeToParcel(parcel, 0)
        }
        parcel.writeString(owner)
        // Metrics is written with no presence flag, so it must be non-null and is read back
        // unconditionally.
        metrics.writeToParcel(parcel, 0)
        parcel.writeString(chefIconUrl)
        parcel.writeString(chefImageUrl)
        if (video != null) {
            parcel.writeInt(1)
            video.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeInt(if (isCreatedFromSimpleModel) 1 else 0)
        parcel.writeInt(if (addToBasketEnabled) 1 else 0)
    }

    /**
     * Returning 0 reports that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }
}
