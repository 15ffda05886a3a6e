package app.animation;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import app.dialer.adapter.GifAdapter;
import app.reflect.Supplier;

import androidx.core.view.ViewCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.recyclerview.widget.RecyclerView.LayoutManager;
import androidx.recyclerview.widget.RecyclerView.LayoutParams;
import com.google.gson.JsonIOException;
import support.ProviderFactory;

import com.google.android.material.behavior.SwipeDismissBehavior;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.EnumSet;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.util.BoundaryInterfaceReflectionUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;

import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Model.GsonGif;
import sparking.photodialer.floatingdialer.neonphotodialer.lions.llc.Ui.SelectGifActivity;

/**
 * Класс, делегирующий вызовы нескольких интерфейсов обернутому объекту.
 */
public final class DelegatingCallback implements BoundsCallback, AccessibilityViewCommand, Supplier, ProviderFactory, Callback {

    /**
     * Each interface method casts this object to a different type. An instance therefore supports
     * only the methods that match what it wraps; the others throw ClassCastException.
     */
    public final Object wrapped;

    /**
     * Конструктор класса DelegatingCallback.
     *
     * @param wrapped Обернутый объект, методы которого будут делегированы.
     */
    public DelegatingCallback(final Object wrapped) {
        this.wrapped = wrapped;
    }


    @Override
    public String[] getFeatures() {
        return(((WebViewProviderFactoryBoundaryInterface) wrapped).getSupportedFeatures());
    }

    /**
     * Создает WebView с использованием обернутого объекта.
     *
     * @param webview WebView, для которого создается провайдер.
     * @return Созданный WebViewProviderBoundaryInterface.
     */
    @Override
    public WebViewProviderBoundaryInterface createWebView(final WebView webview) {
        return(BoundaryInterfaceReflectionUtil.castToSuppLibClass(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) wrapped).createWebView(webview)));
    }

    @Override
    public boolean perform(View child, AccessibilityViewCommand.CommandArguments arguments) {
        SwipeDismissBehavior<View> v = (SwipeDismissBehavior<View>)wrapped;
        if (v.canSwipeDismissView(child)) {
            // The view is pushed a full width off its side (the behavior's swipe direction is not public).
            int childWidth = child.getWidth();
            ViewCompat.offsetLeftAndRight(child, childWidth);
            // The view is hidden once it is moved, and only then is the dismiss listener notified.
            child.setAlpha(0.0f);
            SwipeDismissBehavior.OnDismissListener listener = v.getListener();
            if (listener != null) {
                listener.onDismiss(child);
            }
            return true;
        }
        return false;
    }

    /**
     * Нижняя граница области содержимого: высота без нижнего отступа.
     */
    @Override
    public int getOffset() {
        LayoutManager layoutManager = (LayoutManager)wrapped;
        // For example, a height of 1000 with bottom padding 40 gives 960.
        return layoutManager.getHeight()  - layoutManager.getPaddingBottom();
    }

    /**
     * Верхняя граница View с учетом декора и внешнего отступа.
     */
    @Override
    public int getTopOffset(View view) {
        ViewGroup.MarginLayoutParams params = (LayoutParams) view.getLayoutParams();
        // For example, top 100, decor inset 8 and top margin 12 give 80.
        return view.getTop() - ((LayoutManager) wrapped).getTopDecorationHeight(view) -
                params.topMargin;
    }


    @Override
    public StaticsBoundaryInterface getStatics() {
        return(BoundaryInterfaceReflectionUtil.castToSuppLibClass(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) wrapped).getStatics()));
    }



    @Override
    public View getChildAt(int position) {
        return ((LayoutManager)wrapped).getChildAt(position);
    }

    @Override
    public int getChildCount() {
        return (((LayoutManager)wrapped).getChildCount());
    }


    @Override
    public void onFailure(Call call, Throwable t) {
        // On failure an error dialog is shown before the download dialog closes.
        final SelectGifActivity self = ((SelectGifActivity)wrapped);
        ((SelectGifActivity)wrapped).showErrorDialog(self.getString(2131755246));
        ((SelectGifActivity)wrapped).dialog.dismiss();
    }

    @Override
    public void onResponse(final Call call, final Response response) {
        // Only successful responses replace the list; any other status fails like a lost call.
        if (response.isSuccessful()) {
            Log.d("response", "sucess");
            ((SelectGifActivity)wrapped).data.clear();
            ((SelectGifActivity)wrapped).data = ((GsonGif) response.body()).getGif();
            Log.d("Api_size", "" + ((SelectGifActivity)wrapped).data.size());
            final SelectGifActivity self = ((SelectGifActivity)wrapped).self;
            // A new adapter is built on every response, sharing the same list instance as the
            // activity.
            GifAdapter adapter = new GifAdapter();
            adapter.items = ((SelectGifActivity)wrapped).data;
            adapter.activity = self;
            ((SelectGifActivity)wrapped).adt_gifs = adapter;
            ((SelectGifActivity)wrapped).rcy_gifs.setAdapter(adapter);
            ((SelectGifActivity)wrapped).adt_gifs.notifyDataSetChanged();
            ((SelectGifActivity)wrapped).dialog.dismiss();
        } else {
            onFailure(call, new HttpException(response));
        }
    }

    /**
     * Создает новый экземпляр EnumSet.
     *
     * @return Объект EnumSet.
     */
    @Override
    public Object get() {
        Type type = (Type)wrapped;
        if (type instanceof ParameterizedType) {
            ParameterizedType parameterizedType = (ParameterizedType) type;
            // Only the first type argument is used. EnumSet<Color> yields an empty set of Color,
            // while a raw type or a non-class argument such as a wildcard throws
            // JsonIOException.
            Type paramType = parameterizedType.getActualTypeArguments()[0];
            if (paramType instanceof Class) {
                return EnumSet.noneOf((Class) paramType);
            } else {
                throw new JsonIOException("Invalid EnumSet type: " + type.toString());
            }
        } else {
            throw new JsonIOException("Invalid EnumSet type: " + type.toString());
        }
    }

    /**
     * Нижняя граница View с учетом декора и внешнего отступа.
     *
     * @param view Дочерний View.
     */
    @Override
    public int getBottomOffset(View view) {
        ViewGroup.MarginLayoutParams params = (LayoutParams) view.getLayoutParams();
        // For example, bottom 500, decor inset 8 and bottom margin 12 give 520.
        return view.getBottom() +
                ((LayoutManager) wrapped).getBottomDecorationHeight(view) +
                params.bottomMargin;
    }

}
