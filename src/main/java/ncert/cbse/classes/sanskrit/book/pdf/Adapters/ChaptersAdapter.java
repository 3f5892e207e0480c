/*
 * Shows each Model as a row with its name and the image from getImage, and opens pdfViewr with
 * that item's link when the row's rectangle is tapped. The constructor stores the activity and the
 * list. onCreateViewHolder inflates item_class_subject into a ViewHolder, and onBindViewHolder
 * fills it from the list entry at the same index. getItemCount reports the list size, which bounds
 * the positions RecyclerView asks to bind.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.pdfViewr;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;
import ncert.cbse.classes.sanskrit.book.pdf.R;

public class ChaptersAdapter extends RecyclerView.Adapter<ChaptersAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    Activity activity;
    ArrayList<Model> modelArrayList;

    /**
     * The list is kept by reference, not copied, so later changes the caller makes to it are what
     * binding and getItemCount read.
     */
    public ChaptersAdapter(Activity activity, ArrayList<Model> list){
        this.activity=activity;
        this.modelArrayList=list;
        this.inflater=LayoutInflater.from(activity);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivClassSubjItemIcon,ivItemRectangle;
        public TextView tvClassSubjItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItemRectangle=itemView.findViewById(R.id.iv_rectangle);
            ivClassSubjItemIcon=itemView.findViewById(R.id.iv_subj_icon);
            tvClassSubjItem=itemView.findViewById(R.id.tv_itemSubjName);
        }
        }


    @Override
    public ChaptersAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the actual attaching to RecyclerView.
        View view=inflater.inflate(R.layout.item_class_subject,parent,false);
        return new ChaptersAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ChaptersAdapter.ViewHolder holder, int position) {
        Model model=modelArrayList.get(position);
        holder.tvClassSubjItem.setText(model.getName());
        // CenterCrop runs before RoundedCorners, so the image first fills the icon bounds and then
        // gets 25-pixel corners on that cropped shape.
        RequestOptions requestOptions= new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(25));
        Glide.with(activity).load(model.getImage()).apply(requestOptions).into(holder.ivClassSubjItemIcon);
        // Only the rectangle view carries the listener, so taps elsewhere in the row do nothing
        // here.
        holder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again at click time, using the position captured when this row
                // was bound.
                Model model1=modelArrayList.get(position);
                Intent intent=new Intent(activity, pdfViewr.class);
                // pdfViewr has to read the link under this same "PDFLink" key.
                intent.putExtra("PDFLink",model1.getLink());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
}
