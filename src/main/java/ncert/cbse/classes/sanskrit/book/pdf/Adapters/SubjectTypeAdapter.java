/*
 * Shows each Model with its name and the image from getImage, and a tap on the rectangle opens
 * ChaptersActivity with the item's link and name. The constructor stores the activity and list,
 * rows are inflated from item_class_subject, binding reads the list entry at the given position,
 * and getItemCount returns the list size.
 */
package ncert.cbse.classes.sanskrit.book.pdf.Adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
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

import ncert.cbse.classes.sanskrit.book.pdf.Activities.ChaptersActivity;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;
import ncert.cbse.classes.sanskrit.book.pdf.R;

public class SubjectTypeAdapter extends RecyclerView.Adapter<SubjectTypeAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    Activity activity;
    ArrayList<Model> modelArrayList;


    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView ivClassSubjItemIcon,ivItemRectangle;
        public TextView tvClassSubjItem;
        Drawable drawable;

        public ViewHolder(View itemView) {
            super(itemView);
            ivItemRectangle=itemView.findViewById(R.id.iv_rectangle);
            ivClassSubjItemIcon=itemView.findViewById(R.id.iv_subj_icon);
            tvClassSubjItem=itemView.findViewById(R.id.tv_itemSubjName);
        }

    }
    /**
     * The list is held by reference, so the caller's edits to it are what later binds and counts
     * see.
     */
    public SubjectTypeAdapter(Activity activity, ArrayList<Model> list){
        this.activity=activity;
        this.modelArrayList=list;
        this.inflater= LayoutInflater.from(activity);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so RecyclerView attaches the row, while parent supplies the layout
        // params.
        View view=inflater.inflate(R.layout.item_class_subject,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model=modelArrayList.get(position);
        holder.tvClassSubjItem.setText(model.getName());
        // The image is cropped to fill the icon first and then rounded with 25-pixel corners.
        // Swapping the order would round before cropping.
        RequestOptions requestOptions= new RequestOptions().transforms(new CenterCrop(),new RoundedCorners(25));
        Glide.with(activity).load(model.getImage()).apply(requestOptions).into(holder.ivClassSubjItemIcon);
        // The listener sits on the rectangle view only, not on the whole row.
        holder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is read again when clicked, using the position captured at bind time.
                Model model1=modelArrayList.get(position);
                Intent intent=new Intent(activity, ChaptersActivity.class);
                // ChaptersActivity receives the link under "LINK" and the name under "chapName".
                intent.putExtra("LINK",model1.getLink());
                intent.putExtra("chapName",model1.getName());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
}
