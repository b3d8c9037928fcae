/*
 * Shows the shared picks in a six-column grid with a count line. onViewCreated wires the adapter
 * to two lists this fragment owns and watches both the picked paths and the limit; any change
 * reruns showPicked, which refills the lists and the count. Removal goes through the shared view
 * model, whose update then comes back through the same observer.
 */
package unnamed

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvetor.flowerframe.R

/**
 * The photos picked so far (SharedPickerViewModel, shared with the picker) and their count against
 * the limit; a tap on a pick's cross drops one pick of it.
 */
class GalleryFragment : Hilt_GalleryFragment() {
    private val pickerViewModel: SharedPickerViewModel by activityViewModels()
    private val picked = mutableListOf<ImageSource>()
    private val pickedPaths = mutableListOf<String>()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentGalleryBinding.inflate(inflater, container, false)

    override fun onViewCreated(savedInstanceState: Bundle?) {
        binding.rvSelected.layoutManager = GridLayoutManager(requireContext(), 6)
        binding.rvSelected.adapter = SelectedImageAdapter(requireContext(), picked, pickedPaths, true, mutableListOf<Any>(),
            object : SelectedImageAdapter.SelectionListener {
                override fun onCameraSelected() {}
                override fun onImageRejected() {}
                override fun onImageAccepted(url: String) {}
                override fun onImageSelected(url: String) {
                    pickerViewModel.removePath(url)
                }
            })
        pickerViewModel.selectedPathsLiveData.observe(viewLifecycleOwner) { showPicked() }
        pickerViewModel.maxSelectionLiveData.observe(viewLifecycleOwner) { showPicked() }
    }

    private fun showPicked() {
        val paths = pickerViewModel.selectedPaths
        picked.clear()
        // The grid gets each path once, while pickedPaths keeps repeats; e.g. [a, b, a] shows two
        // tiles but counts three.
        paths.distinct().forEach { picked.add(ImageSource(path = it)) }
        pickedPaths.clear()
        pickedPaths.addAll(paths)
        binding.rvSelected.adapter?.notifyDataSetChanged()
        // The limit reads as 1 until the view model has posted one.
        binding.tvSelectedCount.text = getString(R.string.txt_selected_count, paths.size, pickerViewModel.maxSelectionLiveData.value ?: 1)
    }
}
