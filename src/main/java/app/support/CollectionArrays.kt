package app.support

import com.google.android.gms.internal.measurement.jc
import com.google.android.gms.internal.measurement.kc
import java.util.Arrays

object CollectionArrays : ValueFactory {
    @JvmField
    val EMPTY_ARRAY = arrayOfNulls<Any>(0)

    override fun create(): Any = (kc.o.a() as jc).b()

    /**
     * Like Collection.toArray, but the iterator decides the length rather than size. If there are
     * fewer elements than reported, the array is trimmed. If there are more, it grows.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>): Array<Any?> {
        val size = collection.size

        //Empty
        if (size == 0) {
            // The same shared zero-length array is returned for every empty input.
            return EMPTY_ARRAY
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            return EMPTY_ARRAY
        }

        var result = arrayOfNulls<Any>(size)
        var rsize = result.size
        var i = 0
        while (true) {
            result[i++] = it.next()

            //If there is room left
            if (i < rsize) {

                //If we are end, Trim arrays
                if (!it.hasNext()) {
                    return Arrays.copyOf(result, i)
                }
            } else {
                //Array is full, done if there are no more elements
                if (!it.hasNext()) {
                    return result
                }

                //If we need to resize
                var newCapacity = ((i * 3) + 1).ushr(1)

                if (newCapacity <= i) {
                    if (i < Int.MAX_VALUE - 2) {
                        newCapacity = Int.MAX_VALUE - 2
                    } else {
                        //Cannot grow any further
                        throw OutOfMemoryError()
                    }
                }

                //Resize
                result = Arrays.copyOf(result, newCapacity)

                //Set new size
                rsize = newCapacity
            }
        }
    }

    /**
     * Fills into when the reported size fits, otherwise allocates an array of into's component
     * type. When into is longer than the element count, a null after the last element marks the
     * end.
     */
    @JvmStatic
    fun toArray(collection: Collection<*>, into: Array<Any?>): Array<Any?> {
        val size = collection.size

        //Empty
        if (size == 0) {
            if (into.isNotEmpty()) {
                // A null in slot 0 marks an empty result inside the caller's array.
                into[0] = null
            }
            return into
        }

        val it = collection.iterator()
        if (!it.hasNext()) {
            if (into.isNotEmpty()) {
                into[0] = null
            }
            return into
        }

        var result = if (size <= into.size) {
            into
        } else {
            // Reflection keeps into's runtime element type, so a String array stays a String
            // array.
            java.lang.reflect.Array.newInstance(into.javaClass.componentType, size)
                as Array<Any?>
        }

        var rsize = result.size
        var i = 0
        while (true) {
            result[i++] = it.next()

            //If there is room left
            if (i < rsize) {

                //If we are end, Trim arrays
                if (!it.hasNext()) {

                    //Trimming
                    if (result !== into) {
                        // A freshly allocated result is trimmed to the exact count. into keeps its
                        // length and gets a null terminator instead.
                        return Arrays.copyOf(result, i)
                    }
                    into[i] = null

                    return into
                }
            } else {
                //Array is full, done if there are no more elements
                if (!it.hasNext()) {
                    // This can be into itself or a grown copy.
                    return result
                }

                //If we need to resize
                var newCapacity = (i * 3 + 1).ushr(1)

                if (newCapacity <= i) {
                    if (i < Int.MAX_VALUE - 2) {
                        newCapacity = Int.MAX_VALUE - 2
                    } else {
                        //Cannot grow any further
                        throw OutOfMemoryError()
                    }
                }

                //Resize
                result = Arrays.copyOf(result, newCapacity)

                //Set new size
                rsize = newCapacity
            }
        }
    }
}
