/*
 * Lists class entries as rows titled "Class " plus the model's class value. A tap on the rectangle
 * opens SubjectTypeActivity with that entry's id and class. Unlike the other adapters, it loads no
 * image, so the icon view keeps whatever the inflated layout supplies.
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

import java.util.ArrayList;

import ncert.cbse.classes.sanskrit.book.pdf.Activities.SubjectTypeActivity;
import ncert.cbse.classes.sanskrit.book.pdf.LogicWork.Model;
import ncert.cbse.classes.sanskrit.book.pdf.R;

public class ClassTypeAdapter extends RecyclerView.Adapter<ClassTypeAdapter.ViewHolder> {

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
     * Keeps the caller's list by reference and builds the inflater from the activity once, for
     * reuse in onCreateViewHolder.
     */
    public ClassTypeAdapter(Activity activity, ArrayList<Model> list){
        this.activity=activity;
        this.modelArrayList=list;
        this.inflater= LayoutInflater.from(activity);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself.
        View view=inflater.inflate(R.layout.item_class_subject,parent,false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Model model=modelArrayList.get(position);
        // Concatenation turns whatever get_class() returns into text. For example, a value of 11
        // makes the row read "Class 11".
        holder.tvClassSubjItem.setText("Class "+model.get_class());
        // Only the rectangle is clickable, and the item is looked up again at click time with the
        // bound position.
        holder.ivItemRectangle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Model model1=modelArrayList.get(position);
                Intent intent=new Intent(activity, SubjectTypeActivity.class);
                // The extras "ID" and "Class" carry the tapped entry's id and class. This opens
                // the same SubjectTypeActivity as ClassSubjectAdapter but with different keys.
                intent.putExtra("ID",model1.getId());
                intent.putExtra("Class",model1.get_class());
                activity.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return modelArrayList.size();
    }
}
