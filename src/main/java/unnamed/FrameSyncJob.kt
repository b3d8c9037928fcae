/*
 * Downloads every part of one frame in parallel and then saves them. run builds lazy async jobs
 * for the thumbnail, the temp file, each sticker and each named preset text. All of them share a
 * progress map, a Counter, the job list and a partial Frames copy. Each job writes its path into
 * the copy and advances the counter, and saveFrame merges the copy into the stored frame.
 */
package unnamed

import android.text.TextUtils
import com.dorvetor.flowerframe.api.model.font.FontOffline
import com.dorvetor.flowerframe.api.model.frames.Frames
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import java.util.HashMap

class FrameSyncJob(
    private val frames: Frames,
    private val frameData: DownloadData,
    private val vm: DownloadViewModel,
    private val id: String
) {

    suspend fun run(scope: CoroutineScope) {
        val counter = Counter()
        // list.size is the total every job reports against. For a frame with 2 stickers and 3
        // preset texts, one without a name, it is 1 + 1 + 2 + 2 = 6.
        val list = mutableListOf<Deferred<*>>()

        // The copy collects the downloaded paths until they are saved.
        val progressMap = HashMap<String, Float>()
        val framesCopy = Frames(
            dataStickerCoordinates = frames.dataStickerCoordinates
        )

        // The jobs are LAZY so that none runs before the list is complete; an early progress
        // update would otherwise read a smaller list.size.
        list.add(
            scope.async(start = CoroutineStart.LAZY) {
                FrameFontDownloadJob(vm,
                    frames,
                    id,
                    progressMap,
                    list,
                    framesCopy,
                    counter).run(this)
            }
        )
        // Each key starts at 0 so the map holds an entry before the job's first report. The keys
        // are the thumbnail address, frameData.id, each sticker address and each text name, so
        // stickers with the same address share one key.
        progressMap[frames.imageThumbnailUrl] = 0f

        list.add(
            scope.async(start = CoroutineStart.LAZY) {
                FrameTextDownloadJob(vm,
                    frameData,
                    id,
                    progressMap,
                    list,
                    framesCopy,
                    counter).run(this)
            }
        )
        progressMap[frameData.id] = 0f

        frames.dataStickerCoordinates.forEachIndexed { index, it ->
            progressMap[it.imageUrl] = 0f

            list.add(
                scope.async(start = CoroutineStart.LAZY) {
                    StickerDownloadJob(
                        vm,
                        it,
                        id,
                        index,
                        progressMap,
                        list,
                        framesCopy,
                        counter
                    ).run(this)
                }
            )
        }

        frames.dataPresetText.forEachIndexed { index, dataPresetText ->
            val name = dataPresetText.name ?: return@forEachIndexed
            // For example, texts [A, unnamed, B] give a copy of [A, B], so B gets copyIndex 1
            // while its index here is 2.
            framesCopy.dataPresetText += dataPresetText
            // The unzip job finds the text on the copy, which holds the named texts only.
            val copyIndex = framesCopy.dataPresetText.lastIndex
            progressMap[name] = 0f

            list.add(
                scope.async(start = CoroutineStart.LAZY) {
                    PresetTextDownloadJob(vm,
                        dataPresetText,
                        name,
                        progressMap,
                        list,
                        id,
                        copyIndex,
                        framesCopy,
                        counter).run(this)
                }
            )
        }

        // run returns without awaiting the jobs; each job that finishes hands the save to
        // reportFrameProgress.
        list.forEach { it.start() }
    }

    companion object {

        /**
         * Merges a downloaded Frames copy into the stored frame id on the IO dispatcher, registers
         * its fonts offline, then resets the progress entry. If no stored frame has this id,
         * nothing is written, but progress is still reset.
         */
        fun saveFrame(vm: DownloadViewModel, id: String, frames: Frames) {
            vm.viewModelScope.launch(Dispatchers.IO) {
                vm.frameDatabase.framesDao().findFrameById(id)?.apply {
                    isDownloaded = true
                    isUpdate = false
                    thumb = frames.thumb
                    temp = frames.temp

                    // Stickers are matched by image address, preset texts by name. Stored entries
                    // without a match keep their current values.
                    dataStickerCoordinates.forEach { s ->
                        frames.dataStickerCoordinates.find {
                            // TextUtils.equals treats two null addresses as equal, so null entries
                            // match each other.
                            TextUtils.equals(s.imageUrl, it.imageUrl)
                        }?.apply {
                            s.imagePath = imagePath
                        }
                    }

                    dataPresetText.forEach { d ->
                        frames.dataPresetText.find {
                            TextUtils.equals(d.name, it.name)
                        }?.apply {
                            d.fontPath = fontPath
                            d.thumb = thumb
                        }
                    }

                    val offlineFonts = arrayListOf<FontOffline>()
                    dataPresetText.forEach { f ->
                        val name = "frame_${id}_${offlineFonts.size}"
                        val fontOffline = FontOffline(
                            id = name,
                            fontPath = f.fontPath,
                            thumb = f.thumb
                        )
                        offlineFonts.add(fontOffline)
                    }

                    vm.frameDatabase.framesDao().update(this)
                    vm.downloadFontOffline(offlineFonts)
                }

                vm.itemProgressMap[id]?.apply {
                    progress = 0
                    isDownloading = false
                    isDownloaded = true
                }
                vm.frameProgressLiveData.postValue(vm.itemProgressMap)
            }
        }

        /**
         * Has the same effect as saveFrame. The download jobs call this one, while
         * PresetTextUnzipJob calls saveFrame.
         */
        fun saveFrameAgain(vm: DownloadViewModel, id: String, frames: Frames) {
            saveFrame(vm, id, frames)
        }
    }
}
