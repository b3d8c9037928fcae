/*
 * Function that, when applied, tears down a fragment's views and pauses it, then returns whatever
 * the result holder gives; the input argument is ignored.
 */
package unnamed;

public final class FragmentPauseFunction
    implements ResultFunction
{

    public final Fragment2 fragment;
    public final ViewSettings config;
    public final ResultHolder resultProvider;


    public FragmentPauseFunction(
        Owner owner,
        Fragment2 fragment,
        ViewSettings config,
        ResultHolder resultProvider
    )
    {
        this.fragment = fragment;
        this.config = config;
        this.resultProvider = resultProvider;
    }


    @Override
    public Object apply(Object unused)
    {

        final Fragment2 fragment = this.fragment;
        final ViewSettings config = this.config;
        // Views are cleared only when the settings mark a removal; detaching and then pausing
        // happen in every case, in that order.
        if (config.removing) {
            fragment.clearViews();
        }
        final ResultHolder resultProvider = this.resultProvider;
        fragment.detachViews();
        fragment.onPause();
        return resultProvider.getResult();
    }
}
