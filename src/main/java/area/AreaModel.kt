/*
 * Contract for loading the areas under a parent, with level defaulting to 1.
 */
package area

interface AreaModel {

    fun loadAreaList(parentId: String, areaType: Int, level: Int = 1)

}
