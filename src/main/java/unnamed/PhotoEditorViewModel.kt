/*
 * Serves as the shared ViewModel for the editor screens, keeping one Editor record per screen id
 * in the database and pushing it to the UI through LiveData. loadEditor reads the record, or
 * creates a new one, for the id from getEditorId, and updateEditor later reads it again, changes
 * fields and writes it back, all in IO coroutines. Filter, frame collage and save work also run on
 * Dispatchers.IO and report through the LiveData and event fields. Each save is tracked in
 * pendingSaves under its own id, and markAllPendingDone makes the progress and result callbacks of
 * saves already running publish nothing. The open getEditorId runs inside init through loadEditor,
 * so an override reads subclass fields before they are initialized.
 */
package unnamed

import android.app.Application
import android.graphics.BitmapFactory
import android.text.TextUtils
import android.util.Size
import android.util.TypedValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.viewModelScope
import com.dorvetor.flowerframe.R
import com.dorvetor.flowerframe.api.model.editor.BackgroundEditor
import com.dorvetor.flowerframe.api.model.editor.Border
import com.dorvetor.flowerframe.api.model.editor.Editor
import com.dorvetor.flowerframe.api.model.editor.Template
import com.vn.ralralor.entities.FilterInputSource
import jp.co.cyberagent.android.gpuimage.GPUImage
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Base ViewModel cho mọi màn editor.
 */
open class PhotoEditorViewModel(app: Application) : BaseViewModel2(app) {

    /** Báo kết quả lưu ảnh ra UI (đường dẫn hoặc thông báo lỗi). */
    val messageLiveData = LiveDataObservable<UiMessage>()

    /** Bitmap lọc sau khi đã render xong. */
    val filterResultLiveData = LiveDataObservable<FilterResult>()

    /** Khung ghép ảnh đã chọn, kèm bitmap và kích thước của từng ô. */
    val frameCollageEvent = SingleEvent<FrameCollageSelection>()

    /** Editor đang sửa, theo dõi từ DB. */
    var editorSource: LiveData<Editor>? = null

    /**
     * Danh sách lưu đang chờ. id để bỏ qua kết quả của lần gọi cũ.
     * false = chưa, true = đã bỏ qua.
     */
    private val pendingSaves = ConcurrentHashMap<Long, Boolean>()

    /** Đẩy danh sách ảnh đã lọc lên UI. */
    val filterListLiveData = LiveDataObservable<List<FilterResult>>()

    /**
     * Đánh dấu mọi lần lưu đang chạy là xong, để kết quả của chúng bị bỏ qua.
     */
    fun markAllPendingDone() {
        // Entries are only flipped to true here, never removed; saveBitmap removes its own entry
        // once it has rendered and saved.
        pendingSaves.keys.forEach { id -> pendingSaves[id] = true }
    }

    /** Editor hiện tại sau khi tải hoặc tạo mới. */
    val editorLiveData = LiveDataObservable<Editor>()

    /** Đẩy % tiến trình lưu. */
    val progressLiveData = LiveDataObservable<Int>()

    /**
     * Only these four screens load during construction; HomeViewModel, EditorTypeOtherViewModel
     * and any other subclass get no automatic load here.
     */
    init {
        // Các màn editor có id cố định tự tải editor ngay khi khởi tạo.
        if (this is AppViewModel || this is FrameViewModel4 || this is EditorTypeTwoViewModel || this is EditorTypeThreeViewModel) {
            loadEditor()
        }
    }

    /**
     * Starts the preload and returns at once; callers cannot wait for it to finish.
     */
    fun warmUp() {
        viewModelScope.launch(Dispatchers.IO) {
            ResourcePreloader.preload(getContext())
        }
    }

    /**
     * Adds exactly one entry per input, in input order, so the entry for an input sits at its own
     * index and the whole list is posted once at the end.
     */
    fun applyFilters(filterInputSourceList: List<FilterInputSource>) {
        viewModelScope.launch(Dispatchers.IO) {
            val bitmapList = arrayListOf<FilterResult>()
            filterInputSourceList.forEachIndexed { index, input ->
                val source = input.getDisplayBitmap() ?: kotlin.run {
                    // Inputs without a display bitmap still get an empty FilterResult, which keeps
                    // later indices in line with the input list.
                    bitmapList.add(FilterResult())
                    return@forEachIndexed
                }

                // The result starts as the unfiltered source, so if rendering returns null the UI
                // still gets the original image for this slot.
                bitmapList.add(FilterResult(sourceBitmap = source, resultBitmap = source))

                // Áp bộ lọc của input lên bitmap gốc.
                val lens = GPUImage(getContext())
                lens.setImage(source)
                lens.setFilter(input.createFilterGroup())
                lens.requestRender()
                val resultBitmap = lens.getBitmapWithFilterApplied()

                if (resultBitmap != null) {
                    // Because every iteration has already added its entry, getOrNull(index) finds
                    // the entry just added.
                    bitmapList.getOrNull(index)?.resultBitmap = resultBitmap
                }
            }

            filterListLiveData.setValue(bitmapList)
        }
    }

    /**
     * Renders one input and posts it with its index; nothing is posted when there is no source
     * bitmap or the render returns null.
     */
    fun applyFilter(index: Int, filterInputSource: FilterInputSource) {
        viewModelScope.launch(Dispatchers.IO) {
            val source = filterInputSource.getDisplayBitmap() ?: return@launch

            val lens = GPUImage(getContext())
            lens.setImage(source)
            lens.setFilter(filterInputSource.createFilterGroup())
            lens.requestRender()
            val resultBitmap = lens.getBitmapWithFilterApplied()

            if (resultBitmap != null) {
                val originPath = filterInputSource.getEffectivePath()
                filterResultLiveData.setValue(
                    FilterResult(index, originPath, source, resultBitmap)
                )
            }
        }
    }

    /** Dựng viền mặc định nếu trong DB chưa có. */
    fun createDefaultBorder(isFull: Boolean = true): Border {
        // TypedValue.applyDimension with COMPLEX_UNIT_DIP multiplies by screen density, so on a
        // density of 3.0 the 2dp values become 6px.
        val border = Border()
        val displayMetrics = getContext().resources.displayMetrics
        // A full border sets a 2dp inner gap and no outer margin, while the other style keeps only
        // a 2dp border width.
        if (isFull) {
            border.outer = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                0f, displayMetrics
            )
            border.inner = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, displayMetrics
            )
            border.corner = 0f
            border.border = 0f
        } else {
            border.outer = 0f
            border.inner = 0f
            border.corner = 0f
            border.border = TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                2f, displayMetrics
            )
        }
        return border
    }

    /**
     * Screens with a fixed id map to 0 through 3, while Home and the other editor type use
     * idProvider, which is -1 when no argument is given, as in loadEditor and updateEditor.
     */
    open fun getEditorId(idProvider: Int = -1): Int {
        return when (this) {
            is AppViewModel -> 0
            is FrameViewModel4 -> 1
            is EditorTypeTwoViewModel -> 2
            is EditorTypeThreeViewModel -> 3
            is HomeViewModel -> idProvider
            is EditorTypeOtherViewModel -> idProvider
            else -> 0
        }
    }

    /**
     * Decodes every frame path on IO and posts a copy of the selection whose extra list pairs each
     * path with its bitmap and original size.
     */
    fun selectFrameCollage(frameCollageSelected: FrameCollageSelection) {
        viewModelScope.launch(Dispatchers.IO) {
            val framePaths = arrayListOf<FramePath>()
            frameCollageSelected.pathList.forEach { path ->
                val options = BitmapFactory.Options()
                // Reading bounds only fills outWidth and outHeight without allocating pixels;
                // BitmapFactory sets them to -1 if the file cannot be decoded.
                options.inJustDecodeBounds = true
                BitmapFactory.decodeFile(path.path, options)
                // This is the file's own pixel size, which can differ from the bitmap below,
                // because that one is capped by getMaxBitmapSize.
                val size = Size(options.outWidth, options.outHeight)

                val bitmap = StickerRenderer.loadBitmap(
                    getContext(),
                    path.path,
                    StickerRenderer.getMaxBitmapSize(getContext())
                )

                framePaths.add(
                    FramePath(
                        framePath = path,
                        bitmap = bitmap,
                        textureSize = size
                    )
                )
            }
            // An empty pathList posts no event at all.
            if (framePaths.isNotEmpty()) {
                frameCollageEvent.setValue(
                    FrameCollageSelection(
                        frameCollageSelected.id,
                        frameCollageSelected.name,
                        frameCollageSelected.thumb,
                        frameCollageSelected.category,
                        frameCollageSelected.pathList,
                        framePaths,
                    )
                )
            }
        }
    }

    /** Tải editor hiện tại, hoặc tự tạo mới nếu chưa có. */
    fun loadEditor() {
        val editorId = getEditorId()
        // Assigned right away on the caller's thread so observers can attach before the IO read
        // finishes; each call replaces the previous LiveData.
        editorSource = editorDao().observeEditorById(editorId)
        viewModelScope.launch(Dispatchers.IO) {
            val current = editorDao().getEditorById(editorId)
            if (current != null) {
                // A stored editor with no font takes the currently selected offline font; this
                // change is posted but not written back to the database here.
                if (TextUtils.isEmpty(current.fontPath)) {
                    fontOfflineDao().getSelectedFont()?.let {
                        current.fontPath = it.fontPath
                    }
                } else {
                    // If a font path is stored, the lambda passed to loadFont switches to the
                    // selected offline font; when it runs is up to FontLoader.
                    FontLoader.loadFont(getContext(), current.fontPath.orEmpty(), null) {
                        fontOfflineDao().getSelectedFont()?.let {
                            current.fontPath = it.fontPath
                        }
                    }
                }
                editorLiveData.setValue(current)
            } else {
                // No record yet: id 0 starts with a 1:1 ratio and a full border, id 2 with a
                // border-only style, and every other id keeps the Editor defaults.
                val editor = Editor(editorId)
                when (editorId) {
                    0 -> {
                        editor.ratio = "1:1"
                        editor.border = createDefaultBorder()
                    }

                    2 -> {
                        editor.border = createDefaultBorder(isFull = false)
                    }
                }
                fontOfflineDao().getSelectedFont()?.let {
                    editor.fontPath = it.fontPath
                }
                // The new record is stored before it is posted, so a later updateEditor call finds
                // it through getEditorById.
                editorDao().update(editor)
                editorLiveData.setValue(editor)
            }
        }
    }

    fun updateBorder(border: Border) {
        // Passes the whole border, so all four values replace the stored ones in a single write.
        updateEditor(border = border)
    }

    /** Ghi ảnh ra bộ nhớ. Báo về UI qua messageLiveData. */
    fun saveBitmap(builder: StickerRenderer.RenderConfig) {
        // The millisecond time is the key in pendingSaves and is handed to the renderer, whose
        // result carries it back as renderResult.id.
        val saveId = System.currentTimeMillis()
        // false means the save is active and may still publish progress and results.
        pendingSaves[saveId] = false

        viewModelScope.launch(Dispatchers.IO) {
            // Chỉ đẩy tiến trình khi lần lưu này chưa bị bỏ qua.
            val onProgress =
                { targetId: Long, percentage: Int ->
                    val p = when {
                        // Clamps to 0..100, so 120 is sent as 100 and -5 as 0.
                        percentage > 100 -> 100
                        percentage < 0 -> 0
                        else -> percentage
                    }
                    if (pendingSaves[targetId] == false) {
                        progressLiveData.setValue(p)
                    }
                }
            val renderResult =
                StickerRenderer.renderProject(getContext(), builder, saveId, onProgress)

            val bitmap = renderResult.bitmap
            if (bitmap != null) {
                // A path means success and is sent as the message with progress 100; an error is
                // passed on; if neither is set, the generic save-failure string is used.
                ImageSaver.save(
                    getContext(), bitmap
                ) { path, error ->
                    if (pendingSaves[renderResult.id] == false) {
                        when {
                            path != null -> {
                                progressLiveData.setValue(100)
                                messageLiveData.setValue(UiMessage(true, message = path))
                            }

                            error != null -> {
                                progressLiveData.setValue(0)
                                messageLiveData.setValue(UiMessage(false, msgError = error))
                            }

                            else -> {
                                progressLiveData.setValue(0)
                                messageLiveData.setValue(
                                    UiMessage(
                                        false,
                                        msgError = getContext().getString(R.string.msg_fail_to_save_photo)
                                    )
                                )
                            }
                        }
                    }
                    // Removed whether or not the result was published, so finished saves do not
                    // stay in the map.
                    pendingSaves.remove(saveId)
                }
            } else {
                // A render that gives no bitmap is reported as the same generic failure, again
                // only while the save is active.
                if (pendingSaves[renderResult.id] == false) {
                    progressLiveData.setValue(0)
                    messageLiveData.setValue(
                        UiMessage(
                            false,
                            msgError = getContext().getString(R.string.msg_fail_to_save_photo)
                        )
                    )
                }
                pendingSaves.remove(saveId)
            }
        }
    }

    /** Cập nhật một hoặc nhiều trường của editor. Chỉ ghi vào DB khi có trường thay đổi. */
    fun updateEditor(
        template: Template? = null,
        outer: Float? = null,
        inner: Float? = null,
        corner: Float? = null,
        borderWidth: Float? = null,
        border: Border? = null,
        backgroundEditor: BackgroundEditor? = null,
        ratio: String? = null,
        wr: Float? = null,
        hr: Float? = null,
        fontPath: String? = null,
    ) {
        // Reads the stored record on each call and writes back the changed copy; if no record
        // exists for the id, the call does nothing.
        viewModelScope.launch(Dispatchers.IO) {
            val editor = editorDao().getEditorById(getEditorId()) ?: return@launch
            var changed = false
            if (template != null) {
                // A template number of 1 or more updates the iconName of the entry with that
                // number, or appends the template, while a number below 1 clears the whole list.
                if (template.number >= 1) {
                    val find = editor.templateList.find { it.number == template.number }
                    if (find != null) {
                        find.iconName = template.iconName
                    } else {
                        (editor.templateList as MutableList<Template>).add(template)
                    }
                } else {
                    (editor.templateList as MutableList<Template>).clear()
                }
                changed = true
            }
            if (outer != null) {
                editor.border.outer = outer
                changed = true
            }
            if (inner != null) {
                editor.border.inner = inner
                changed = true
            }
            if (corner != null) {
                editor.border.corner = corner
                changed = true
            }
            if (borderWidth != null) {
                editor.border.border = borderWidth
                changed = true
            }
            // Applied after the single border fields, so a whole border wins when both are given:
            // outer = 4f with a border whose outer is 0 stores 0.
            if (border != null) {
                editor.border.outer = border.outer
                editor.border.inner = border.inner
                editor.border.corner = border.corner
                editor.border.border = border.border
                changed = true
            }
            if (backgroundEditor != null) {
                editor.backgroundEditor = backgroundEditor
                changed = true
            }

            if (ratio != null) {
                editor.ratio = ratio
                changed = true
            }
            if (wr != null) {
                editor.wR = wr
                changed = true
            }
            if (hr != null) {
                editor.hR = hr
                changed = true
            }
            if (fontPath != null) {
                editor.fontPath = fontPath
                changed = true
            }

            // A call where every argument is null reads the record but writes nothing.
            if (changed)
                editorDao().update(editor)
        }
    }
}
