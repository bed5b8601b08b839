/*
 * Binds invoice entries into rows that show the patient, condition, formatted time and price, plus
 * a radio-button mark. Tapping a row flips its mark and updates a running total, a count and a
 * list of order ids. After every tap, those three values and the tapped position go out through
 * IInvoice. setquanxuan sets the show flag of every entry, and the mark is drawn from that flag on
 * the next bind. settotalmoney replaces the running values, which later taps then adjust.
 */
package com.yx.tongjun.mine.ui.adapter;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.base.adapter.BaseRecyclerAdapter;
import app.base.adapter.SmartViewHolder;
import app.data.model.InvoiceEntity;
import app.util.DateUtils;

import com.yx.tongjun.mine.R;
import com.yx.tongjun.mine.ui.activity.InvoiceDetailActivity;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends BaseRecyclerAdapter<InvoiceEntity, InvoiceAdapter.InvoiceViewholder> {

       List<InvoiceEntity> invoices;
       Context context;
       IInvoice callback;
       /**
        * Running sum of parsed prices for rows marked by taps, counted from construction or from
        * the last settotalmoney.
        */
       private float totalmoney = 0;
       private int num = 0;
       /**
        * Order ids of tapped-on rows. After settotalmoney this field is the caller's own list
        * object, so later taps add to and remove from that list directly.
        */
       private List<String> ids = new ArrayList<>();
       private List<Integer> checksposition;

       public interface IInvoice {
              /**
               * money, num and ids are the values after the toggle. ids is the adapter's live
               * list, not a copy.
               */
              void setInvoiceMoney(int pos, float money, int num, List<String> ids);
       }

       public InvoiceAdapter(List<InvoiceEntity> listbean, Context context, IInvoice iInvoice) {
              super(context, listbean);

              this.invoices = listbean;
              this.context = context;
              this.callback = iInvoice;
       }

       @Override
       protected void bindData(InvoiceViewholder invoiceViewholder, final InvoiceEntity entity, final int pos) {
              invoiceViewholder.nameText.setText("患者：" + entity.getHzName());
              invoiceViewholder.symptomText.setText("病情: " + entity.getSymptom());
              String date = DateUtils.transferLongToDate("yyyy-MM-dd HH:mm", entity.getOtime());
              invoiceViewholder.dateText.setText(date);
              invoiceViewholder.moneyText.setText("￥" + entity.getOprice());
              // A price that is null or not numeric makes parseFloat throw. It then counts as 0
              // toward the total but is still shown as text.
              float parsedPrice;
              try {
                     parsedPrice = Float.parseFloat(entity.getOprice());
              } catch (Exception e) {
                     e.printStackTrace();
                     parsedPrice = 0;
              }
              // The mark is restored from the entity's show flag, which setquanxuan sets. Taps
              // flip only the button, not this flag.
              invoiceViewholder.checkBox.setChecked(invoices.get(pos).isShow());
              final float price = parsedPrice;

              invoiceViewholder.itemLayout.setOnClickListener(new View.OnClickListener() {
                     @Override
                     public void onClick(View view) {
                            // For a row priced "12.5" with total 0 and num 0, one tap gives 12.5,
                            // 1 and [oid]. A second tap gives 0, 0 and []. ids.remove drops only
                            // the first equal id.
                            if (invoiceViewholder.checkBox.isChecked()) {
                                   invoiceViewholder.checkBox.setChecked(false);
                                   totalmoney = totalmoney - price;
                                   num--;
                                   ids.remove(entity.getOid());
                                   new InvoiceDetailActivity();
                                   if (callback != null) {
                                          callback.setInvoiceMoney(pos, totalmoney, num, ids);
                                   }
                            } else {
                                   new InvoiceDetailActivity();
                                   invoiceViewholder.checkBox.setChecked(true);
                                   totalmoney = totalmoney + price;
                                   num++;
                                   ids.add(entity.getOid());
                                   if (callback != null) {
                                          callback.setInvoiceMoney(pos, totalmoney, num, ids);
                                   }
                            }
                     }
              });
       }

       class InvoiceViewholder extends SmartViewHolder {

              TextView nameText;
              TextView dateText;
              TextView symptomText;
              TextView moneyText;
              RadioButton checkBox;
              RelativeLayout itemLayout;

              public InvoiceViewholder(View arg0, AdapterView.OnItemClickListener onItemClickListener) {
                     super(arg0, onItemClickListener);
                     nameText = (TextView) arg0.findViewById(R.id.name);
                     dateText = (TextView) arg0.findViewById(R.id.data);
                     symptomText = (TextView) arg0.findViewById(R.id.bingqing);
                     moneyText = (TextView) arg0.findViewById(R.id.money);
                     checkBox = (RadioButton) arg0.findViewById(R.id.rb_fapiao);
                     itemLayout = (RelativeLayout) arg0.findViewById(R.id.ll_all);
              }

       }

       @Override
       public int getItemLayoutID() {
              return R.layout.bill_detaill_item;
       }

       @Override
       public InvoiceViewholder getViewHolder(View view, AdapterView.OnItemClickListener onItemClickListener) {
              return new InvoiceViewholder(view, onItemClickListener);
       }

       /**
        * Sets the show flag of every entry to b and rebinds all rows. totalmoney, num and ids stay
        * untouched; settotalmoney is the way to replace them. A null list does nothing.
        */
       public void setquanxuan(boolean b) {
              if (invoices != null) {
                     for (int i = 0; i < invoices.size(); i++) {
                            invoices.get(i).setShow(b);
                     }
                     notifyDataSetChanged();
              }
       }

       public void settotalmoney(float totalmoney, int num, List<String> ids) {
              this.totalmoney = totalmoney;
              this.num = num;
              this.ids = ids;
       }

}
