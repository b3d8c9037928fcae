/*
 * Carries the generic List<SpecialData> type so Gson can deserialize a typed list.
 */
package unnamed

import com.google.gson.reflect.TypeToken
import com.xiaopo.flying.puzzle.model.special.SpecialData

class SpecialDataListType() : TypeToken<List<SpecialData>>()
