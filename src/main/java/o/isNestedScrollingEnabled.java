/*
 * Shows Document items in a RecyclerView, one row per item, each with an icon, name, size and
 * selection check box, and filters the rows by name. The superclass receives the document and
 * selection lists, while this class keeps its own documents field holding the rows currently
 * shown. getFilter builds a narrowed list from the inherited values() on a worker thread and swaps
 * it into documents in publishResults. Taps on a row or its check box go through handleClick to
 * onItemClicked, which updates the selection held by dispatchNestedScroll.getInstance() and then
 * notifies the optional listener.
 */
package o;

import android.content.Context;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import droidninja.filepicker.models.Document;
import droidninja.filepicker.views.SmoothCheckBox;

import java.util.ArrayList;
import java.util.List;

public class isNestedScrollingEnabled extends NestedScrollingChildHelper implements Filterable {
    /**
     * May be null; onItemClicked checks it before calling.
     */
    private final NestedScrollingChild2 listener;
    /**
     * Rows currently shown; the filter replaces this list, so adapter positions index it rather
     * than the list given to the superclass.
     */
    private List<Document> documents;
    private final Context context;

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindView((FileViewHolder) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return createViewHolder(viewGroup);
    }

    public isNestedScrollingEnabled(Context context, List<Document> documents, List<String> selection, NestedScrollingChild2 listener) {
        super(documents, selection);
        this.documents = documents;
        this.context = context;
        this.listener = listener;
    }

    public FileViewHolder createViewHolder(ViewGroup viewGroup) {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        View inflated = LayoutInflater.from(this.context).inflate(dispatchNestedPreScroll.layout.item_doc_layout, viewGroup, false);
        return new FileViewHolder(inflated);
    }

    public void bindView(final FileViewHolder fileViewHolder, int position) {
        final Document document = this.documents.get(position);
        int iconRes = document.Instrument().InstrumentAction();
        fileViewHolder.fileIcon.setImageResource(iconRes);
        // The type label appears only for the ic_search icon; for any other icon it is set to
        // GONE, so it takes no space.
        if (iconRes == dispatchNestedPreScroll.drawable.ic_search || iconRes == dispatchNestedPreScroll.drawable.ic_search) {
            fileViewHolder.fileType.setVisibility(View.VISIBLE);
            fileViewHolder.fileType.setText(document.Instrument().Instrument);
        } else {
            fileViewHolder.fileType.setVisibility(View.GONE);
        }
        fileViewHolder.fileName.setText(document.$values());
        // values() must hold a decimal long, or parseLong throws NumberFormatException; the number
        // is formatted as a byte count.
        fileViewHolder.fileSize.setText(Formatter.formatShortFileSize(this.context, Long.parseLong(document.values())));
        fileViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNestedScrollingEnabled.handleClick(isNestedScrollingEnabled.this, document, fileViewHolder);
            }
        });
        // The old check listener is cleared before setChecked below, so restoring a recycled row's
        // state does not fire the previous item's listener.
        fileViewHolder.checkBox.setOnCheckedChangeListener(null);
        fileViewHolder.checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                isNestedScrollingEnabled.handleClick(isNestedScrollingEnabled.this, document, fileViewHolder);
            }
        });
        // values(document) drives the checked state, the gray background and the box's visibility
        // together, so an unselected row hides its box.
        fileViewHolder.checkBox.setChecked(values(document));
        fileViewHolder.itemView.setBackgroundResource(values(document) ? dispatchNestedPreScroll.color.bg_gray : android.R.color.white);
        fileViewHolder.checkBox.setVisibility(values(document) ? View.VISIBLE : View.GONE);
        // This listener is set last, so only changes made after binding reach
        // InstrumentAction(document) and recolor the row.
        fileViewHolder.checkBox.setOnCheckedChangeListener(new SmoothCheckBox.valueOf() {
            @Override // droidninja.filepicker.views.SmoothCheckBox.valueOf
            public void $values(boolean z) {
                isNestedScrollingEnabled.this.InstrumentAction(document);
                fileViewHolder.itemView.setBackgroundResource(z ? dispatchNestedPreScroll.color.bg_gray : android.R.color.white);
            }
        });
    }

    /**
     * Branches are tried in order: with a single-item limit the document is added without touching
     * the box; a checked box removes it and hides the box; otherwise it is added only if
     * canSelectMore allows. When canSelectMore refuses, nothing changes, yet the listener is still
     * notified.
     */
    private void onItemClicked(Document document, FileViewHolder fileViewHolder) {
        // with a maximum of one, a click selects the document directly
        if (dispatchNestedScroll.getInstance().getMaxCount() == 1) {
            dispatchNestedScroll.getInstance().add(document.InstrumentAction(), 2);
        } else if (fileViewHolder.checkBox.isChecked()) {
            dispatchNestedScroll.getInstance().remove(document.InstrumentAction(), 2);
            fileViewHolder.checkBox.setChecked(!fileViewHolder.checkBox.isChecked(), true);
            fileViewHolder.checkBox.setVisibility(View.GONE);
        } else if (dispatchNestedScroll.getInstance().canSelectMore()) {
            dispatchNestedScroll.getInstance().add(document.InstrumentAction(), 2);
            fileViewHolder.checkBox.setChecked(!fileViewHolder.checkBox.isChecked(), true);
            fileViewHolder.checkBox.setVisibility(View.VISIBLE);
        }
        NestedScrollingChild2 listener = this.listener;
        if (listener != null) {
            listener.Instrument();
        }
    }

    @Override
    public int getItemCount() {
        return this.documents.size();
    }

    @Override // android.widget.Filterable
    public Filter getFilter() {
        return new Filter() {
            @Override // android.widget.Filter
            protected FilterResults performFiltering(CharSequence charSequence) {
                // Both the query and each name are lower-cased, so the match ignores case; for
                // example, the query "rep" matches "Report.pdf".
                String query = charSequence.toString().toLowerCase();
                List<Document> filtered;
                // An empty query restores every document from values() without testing names.
                if (query.isEmpty()) {
                    isNestedScrollingEnabled adapter = isNestedScrollingEnabled.this;
                    // Filter runs performFiltering on a worker thread, so documents is only
                    // assigned in publishResults on the main thread.
                    filtered = adapter.values();
                } else {
                    ArrayList arrayList = new ArrayList();
                    for (Document document : isNestedScrollingEnabled.this.values()) {
                        if (document.$values().toLowerCase().contains(query)) {
                            arrayList.add(document);
                        }
                    }
                    filtered = arrayList;
                }
                FilterResults filterResults = new FilterResults();
                filterResults.values = filtered;
                return filterResults;
            }

            @Override // android.widget.Filter
            protected void publishResults(CharSequence charSequence, FilterResults filterResults) {
                // The result is cast to ArrayList, so in the empty-query case values() must return
                // an ArrayList.
                isNestedScrollingEnabled.this.documents = (ArrayList) filterResults.values;
                isNestedScrollingEnabled.this.notifyDataSetChanged();
            }
        };
    }

    /**
     * Looks up the row's child views once when the holder is created, so each bind reuses them.
     */
    public static class FileViewHolder extends RecyclerView.ViewHolder {
        SmoothCheckBox checkBox;
        ImageView fileIcon;
        TextView fileName;
        TextView fileType;
        TextView fileSize;

        public FileViewHolder(View view) {
            super(view);
            this.checkBox = (SmoothCheckBox) view.findViewById(dispatchNestedPreScroll.id.checkbox);
            this.fileIcon = (ImageView) view.findViewById(dispatchNestedPreScroll.id.file_iv);
            this.fileName = (TextView) view.findViewById(dispatchNestedPreScroll.id.file_name_tv);
            this.fileType = (TextView) view.findViewById(dispatchNestedPreScroll.id.file_type_tv);
            this.fileSize = (TextView) view.findViewById(dispatchNestedPreScroll.id.file_size_tv);
        }
    }

    /**
     * Static entry point that lets the click listeners reach the private onItemClicked.
     */
    static void handleClick(isNestedScrollingEnabled adapter, Document document, FileViewHolder fileViewHolder) {
        adapter.onItemClicked(document, fileViewHolder);
    }

    /**
     * Returns the shown, possibly filtered, list itself rather than a copy.
     */
    static List getDocuments(isNestedScrollingEnabled adapter) {
        return adapter.documents;
    }
}
